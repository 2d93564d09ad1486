/*
 * Binds the path-item row, an image and two text views inside a ConstraintLayout root. inflate
 * builds the row from its layout and delegates to bind, which resolves each child by ID and stops
 * at the first one not found. It then passes the results to the private constructor, so callers
 * hold typed final references.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class RowSearchPathItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final TextView txtCurrentStation;

  @NonNull
  public final TextView txtCurrentStationHelp;

  private RowSearchPathItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStation, @NonNull TextView txtCurrentStation,
      @NonNull TextView txtCurrentStationHelp) {
    this.rootView = rootView;
    this.imgStation = imgStation;
    this.txtCurrentStation = txtCurrentStation;
    this.txtCurrentStationHelp = txtCurrentStationHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchPathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the row root itself. Attaching is done
    // afterwards with addView, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_search_path_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPathItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_station;
      ImageView imgStation = ViewBindings.findChildViewById(rootView, id);
      if (imgStation == null) {
        break missingId;
      }

      id = R.id.txt_current_station;
      TextView txtCurrentStation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentStation == null) {
        break missingId;
      }

      id = R.id.txt_current_station_help;
      TextView txtCurrentStationHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentStationHelp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new RowSearchPathItemBinding((ConstraintLayout) rootView, imgStation,
          txtCurrentStation, txtCurrentStationHelp);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view, for example
    // txt_current_station_help when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
