/*
 * Binds the path-tail row, an image and two text views under a ConstraintLayout root. The inflate
 * overloads create the row and hand the root to bind. bind looks up the three children in order,
 * aborts with a named error on the first absent one, and otherwise builds the binding through the
 * private constructor.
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

public final class RowSearchPathTailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final TextView txtCurrentStation;

  @NonNull
  public final TextView txtCurrentStationHelp;

  private RowSearchPathTailBinding(@NonNull ConstraintLayout rootView,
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
  public static RowSearchPathTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPathTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the row root, which is what bind needs. The
    // optional addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_search_path_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPathTailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break the message below reports exactly
    // the view that failed. If txt_current_station_help alone is absent, the first two lookups
    // succeed and the exception names txt_current_station_help.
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

      // This cast throws ClassCastException for a non-ConstraintLayout root, which is a different
      // failure from a missing child.
      return new RowSearchPathTailBinding((ConstraintLayout) rootView, imgStation,
          txtCurrentStation, txtCurrentStationHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
