/*
 * Wraps the fragment_show_route_created layout and exposes seventeen of its views as public final
 * fields: two buttons, two nested ConstraintLayouts, four guidelines, five images, a RecyclerView
 * and three text views. Callers get an instance from inflate, which builds a fresh tree, or from
 * bind, which checks an existing one. bind fetches each view by id in a set order and returns only
 * when every lookup succeeds, so a binding never holds a null field. The first missing id aborts
 * the whole bind and puts its resource name in the exception message.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class FragmentShowRouteCreatedBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Button btnShowInMaps;

  /**
   * containerHeader and containerInformation are ConstraintLayouts found below the root by id, so
   * they are separate objects from rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ConstraintLayout containerInformation;

  /**
   * The Guideline fields are bound like any other child, so taking a guideline out of the layout
   * makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineCenter1;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgNewStation;

  @NonNull
  public final ImageView imgStationAgencyDestination;

  @NonNull
  public final ImageView imgStationAgencyOrigin;

  @NonNull
  public final ImageView imgStationDestination;

  @NonNull
  public final RecyclerView recyclerStationsRouteResult;

  @NonNull
  public final TextView txtIsQuickest;

  @NonNull
  public final TextView txtStationDestination;

  @NonNull
  public final TextView txtStationOrigin;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor only stores references and does no lookups.
   */
  private FragmentShowRouteCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShowDetails, @NonNull Button btnShowInMaps,
      @NonNull ConstraintLayout containerHeader, @NonNull ConstraintLayout containerInformation,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineCenter1,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imageView2, @NonNull ImageView imgNewStation,
      @NonNull ImageView imgStationAgencyDestination, @NonNull ImageView imgStationAgencyOrigin,
      @NonNull ImageView imgStationDestination, @NonNull RecyclerView recyclerStationsRouteResult,
      @NonNull TextView txtIsQuickest, @NonNull TextView txtStationDestination,
      @NonNull TextView txtStationOrigin) {
    this.rootView = rootView;
    this.btnShowDetails = btnShowDetails;
    this.btnShowInMaps = btnShowInMaps;
    this.containerHeader = containerHeader;
    this.containerInformation = containerInformation;
    this.guidelineCenter = guidelineCenter;
    this.guidelineCenter1 = guidelineCenter1;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageView2 = imageView2;
    this.imgNewStation = imgNewStation;
    this.imgStationAgencyDestination = imgStationAgencyDestination;
    this.imgStationAgencyOrigin = imgStationAgencyOrigin;
    this.imgStationDestination = imgStationDestination;
    this.recyclerStationsRouteResult = recyclerStationsRouteResult;
    this.txtIsQuickest = txtIsQuickest;
    this.txtStationDestination = txtStationDestination;
    this.txtStationOrigin = txtStationOrigin;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is not attached and gets no parent-specific layout
   * parameters.
   */
  @NonNull
  public static FragmentShowRouteCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowRouteCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent that an attaching
    // inflate would return. The parent still supplies layout parameters. When attachToParent is
    // true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_route_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere. Lookups run in
   * the order the fields are declared, from btn_show_details to txt_station_origin, and that order
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentShowRouteCreatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // A break from any check skips the constructor and lands on the error path below with id left
    // at the failed lookup.
    missingId: {
      id = R.id.btn_show_details;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.btn_show_in_maps;
      Button btnShowInMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInMaps == null) {
        break missingId;
      }

      id = R.id.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.container_information;
      ConstraintLayout containerInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerInformation == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_center_1;
      Guideline guidelineCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter1 == null) {
        break missingId;
      }

      // Example: if guideline_left and txt_is_quickest are both missing, bind breaks here with id
      // set to guideline_left, and the later lookups never run.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_new_station;
      ImageView imgNewStation = ViewBindings.findChildViewById(rootView, id);
      if (imgNewStation == null) {
        break missingId;
      }

      id = R.id.img_station_agency_destination;
      ImageView imgStationAgencyDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgStationAgencyDestination == null) {
        break missingId;
      }

      id = R.id.img_station_agency_origin;
      ImageView imgStationAgencyOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imgStationAgencyOrigin == null) {
        break missingId;
      }

      id = R.id.img_station_destination;
      ImageView imgStationDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgStationDestination == null) {
        break missingId;
      }

      // The RecyclerView is only located here; nothing in this class sets its adapter or layout
      // manager.
      id = R.id.recycler_stations_route_result;
      RecyclerView recyclerStationsRouteResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStationsRouteResult == null) {
        break missingId;
      }

      id = R.id.txt_is_quickest;
      TextView txtIsQuickest = ViewBindings.findChildViewById(rootView, id);
      if (txtIsQuickest == null) {
        break missingId;
      }

      id = R.id.txt_station_destination;
      TextView txtStationDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtStationDestination == null) {
        break missingId;
      }

      id = R.id.txt_station_origin;
      TextView txtStationOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtStationOrigin == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast assumes the layout
      // root is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentShowRouteCreatedBinding((ConstraintLayout) rootView, btnShowDetails,
          btnShowInMaps, containerHeader, containerInformation, guidelineCenter, guidelineCenter1,
          guidelineLeft, guidelineRight, imageView2, imgNewStation, imgStationAgencyDestination,
          imgStationAgencyOrigin, imgStationDestination, recyclerStationsRouteResult,
          txtIsQuickest, txtStationDestination, txtStationOrigin);
    }
    // id still holds the value from the failed lookup, and getResourceName renders it in its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
