/*
 * Binds the station_trips_bottom_sheet layout. inflate builds it, and bind finds the RecyclerView
 * and text view under the ConstraintLayout root, throwing with the resource name of the first id
 * that is missing. The root doubles as stationTripsBottomSheet.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class StationTripsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerStationTrips;

  @NonNull
  public final ConstraintLayout stationTripsBottomSheet;

  @NonNull
  public final TextView textView2;

  private StationTripsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerStationTrips,
      @NonNull ConstraintLayout stationTripsBottomSheet, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.recyclerStationTrips = recyclerStationTrips;
    this.stationTripsBottomSheet = stationTripsBottomSheet;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationTripsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationTripsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so inflate always hands the layout's own root to
    // bind.
    View root = inflater.inflate(R.layout.station_trips_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationTripsBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so only that one id is
      // reported.
      id = R.id.recycler_station_trips;
      RecyclerView recyclerStationTrips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStationTrips == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout stationTripsBottomSheet = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new StationTripsBottomSheetBinding((ConstraintLayout) rootView, recyclerStationTrips,
          stationTripsBottomSheet, textView2);
    }
    // Reached only by a break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
