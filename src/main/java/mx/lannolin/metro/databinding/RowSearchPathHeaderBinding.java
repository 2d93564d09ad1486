/*
 * Binds a row layout that holds a station image and two text views under a ConstraintLayout root.
 * The inflate overloads build the view and pass its root to bind. bind finds each child by ID in a
 * fixed order and then calls the private constructor, and the resulting fields are final and never
 * rebound.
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

public final class RowSearchPathHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStation;

  @NonNull
  public final TextView txtCurrentStation;

  @NonNull
  public final TextView txtCurrentStationHelp;

  private RowSearchPathHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static RowSearchPathHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPathHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root, so bind searches the right tree.
    // parent must be non-null whenever attachToParent is true, since it is added to afterwards.
    View root = inflater.inflate(R.layout.row_search_path_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPathHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so a break out of this block leaves it naming the
    // first missing view. For example, if img_station is found but txt_current_station is not, the
    // exception names txt_current_station and the third lookup is never tried.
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

      return new RowSearchPathHeaderBinding((ConstraintLayout) rootView, imgStation,
          txtCurrentStation, txtCurrentStationHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
