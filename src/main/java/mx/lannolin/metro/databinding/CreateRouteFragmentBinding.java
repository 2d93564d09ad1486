/*
 * Binds the create_route_fragment layout, which holds buttons, station images and indicators, a
 * scroll container, a progress bar and labels, to typed public fields. Either inflate overload
 * inflates the layout, attaches it to a parent only when asked, and hands the root to bind. Bind
 * looks up each required child by id in a fixed order and builds the binding only if all thirteen
 * are found; the first missing id stops the search and is reported in a NullPointerException.
 * Fields are final, so a binding stays tied to the one view tree it was built from.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class CreateRouteFragmentBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, which must be a ConstraintLayout for bind's cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a required view that bind has checked for null before construction.
   */
  @NonNull
  public final Button btnAgenciesAvailable;

  @NonNull
  public final Button btnAvailableModes;

  @NonNull
  public final Button btnFindRoute;

  @NonNull
  public final ImageView imgNewStation;

  @NonNull
  public final ImageView imgStationDestination;

  @NonNull
  public final ImageView imgStationDestinationIndicator;

  @NonNull
  public final ImageView imgStationOriginIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtNewStation;

  @NonNull
  public final TextView txtSearchDestination;

  /**
   * Private, so instances come only from bind; several parameters share a type, so the argument
   * order in bind must match this list or fields silently point at the wrong views.
   */
  private CreateRouteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgenciesAvailable, @NonNull Button btnAvailableModes,
      @NonNull Button btnFindRoute, @NonNull ImageView imgNewStation,
      @NonNull ImageView imgStationDestination, @NonNull ImageView imgStationDestinationIndicator,
      @NonNull ImageView imgStationOriginIndicator, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progress, @NonNull TextView textView10, @NonNull TextView textView9,
      @NonNull TextView txtNewStation, @NonNull TextView txtSearchDestination) {
    this.rootView = rootView;
    this.btnAgenciesAvailable = btnAgenciesAvailable;
    this.btnAvailableModes = btnAvailableModes;
    this.btnFindRoute = btnFindRoute;
    this.imgNewStation = imgNewStation;
    this.imgStationDestination = imgStationDestination;
    this.imgStationDestinationIndicator = imgStationDestinationIndicator;
    this.imgStationOriginIndicator = imgStationOriginIndicator;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.txtNewStation = txtNewStation;
    this.txtSearchDestination = txtSearchDestination;
  }

  /**
   * Returns the root passed to bind, the view a caller attaches or returns as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRouteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root layout params matching the parent while keeping the
    // returned view the layout root, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.create_route_fragment, parent, false);
    // Attaching happens here after inflation; a true flag with a null parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRouteFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null leaves this labeled block early, skipping the return so the
    // code after it runs with id naming the failed view. If btn_find_route is missing, id is
    // R.id.btn_find_route, the two earlier buttons were found, and no image, scroll view, progress
    // bar or label lookup runs.
    missingId: {
      id = R.id.btn_agencies_available;
      // The target type comes from the variable, so a view with this id but an unrelated class
      // throws a ClassCastException rather than returning null.
      Button btnAgenciesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnAgenciesAvailable == null) {
        break missingId;
      }

      id = R.id.btn_available_modes;
      Button btnAvailableModes = ViewBindings.findChildViewById(rootView, id);
      if (btnAvailableModes == null) {
        break missingId;
      }

      id = R.id.btn_find_route;
      Button btnFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnFindRoute == null) {
        break missingId;
      }

      id = R.id.img_new_station;
      ImageView imgNewStation = ViewBindings.findChildViewById(rootView, id);
      if (imgNewStation == null) {
        break missingId;
      }

      id = R.id.img_station_destination;
      ImageView imgStationDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgStationDestination == null) {
        break missingId;
      }

      id = R.id.img_station_destination_indicator;
      ImageView imgStationDestinationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgStationDestinationIndicator == null) {
        break missingId;
      }

      id = R.id.img_station_origin_indicator;
      ImageView imgStationOriginIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgStationOriginIndicator == null) {
        break missingId;
      }

      // The scroll container is itself a required child; a layout without it fails here even if
      // the views after it exist.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_new_station;
      TextView txtNewStation = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStation == null) {
        break missingId;
      }

      id = R.id.txt_search_destination;
      TextView txtSearchDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchDestination == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView throws a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new CreateRouteFragmentBinding((ConstraintLayout) rootView, btnAgenciesAvailable,
          btnAvailableModes, btnFindRoute, imgNewStation, imgStationDestination,
          imgStationDestinationIndicator, imgStationOriginIndicator, nestedScrollView, progress,
          textView10, textView9, txtNewStation, txtSearchDestination);
    }
    // Turns the failing numeric id into its full resource name so the message identifies the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's NonNull contract: callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
