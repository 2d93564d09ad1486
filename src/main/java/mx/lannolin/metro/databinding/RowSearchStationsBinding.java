/*
 * Binds a station search row: a logo container, a frame layout, an issues list, a station logo
 * image and three text views, under a ConstraintLayout root that is also exposed as containerRow.
 * inflate builds the row and delegates to bind. bind resolves seven children by ID, stops at the
 * first missing one, and otherwise calls the private constructor with all eight views.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class RowSearchStationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerLogo;

  /**
   * This holds the same object as rootView, so changes made through either apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout containerRow;

  @NonNull
  public final TextView extraInformation;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout issuesContainer;

  @NonNull
  public final TextView routeInformation;

  @NonNull
  public final ImageView stationLogo;

  @NonNull
  public final TextView stationName;

  private RowSearchStationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerLogo, @NonNull ConstraintLayout containerRow,
      @NonNull TextView extraInformation, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout issuesContainer, @NonNull TextView routeInformation,
      @NonNull ImageView stationLogo, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.containerLogo = containerLogo;
    this.containerRow = containerRow;
    this.extraInformation = extraInformation;
    this.frameLayout = frameLayout;
    this.issuesContainer = issuesContainer;
    this.routeInformation = routeInformation;
    this.stationLogo = stationLogo;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself for bind to search. The manual
    // addView that follows requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_search_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchStationsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first missing view. If
    // container_logo and extra_information are found but frameLayout is not, the exception names
    // frameLayout and the remaining four lookups never run.
    missingId: {
      id = R.id.container_logo;
      RelativeLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      // containerRow needs no lookup and leaves id unchanged. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException rather than reaching the
      // missing-view path.
      ConstraintLayout containerRow = (ConstraintLayout) rootView;

      id = R.id.extra_information;
      TextView extraInformation = ViewBindings.findChildViewById(rootView, id);
      if (extraInformation == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.issues_container;
      LinearLayout issuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuesContainer == null) {
        break missingId;
      }

      id = R.id.route_information;
      TextView routeInformation = ViewBindings.findChildViewById(rootView, id);
      if (routeInformation == null) {
        break missingId;
      }

      id = R.id.station_logo;
      ImageView stationLogo = ViewBindings.findChildViewById(rootView, id);
      if (stationLogo == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      return new RowSearchStationsBinding((ConstraintLayout) rootView, containerLogo, containerRow,
          extraInformation, frameLayout, issuesContainer, routeInformation, stationLogo,
          stationName);
    }
    // getResourceName turns the id left by the break into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
