/*
 * Binds the fragment_create_route_search_station layout, a ConstraintLayout root with a stations
 * loading container, two lists and a station search box, to typed fields. inflate produces the
 * views and calls bind. bind resolves the four children in order and returns a binding only if all
 * are present; otherwise it throws a NullPointerException that names the first missing id.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class FragmentCreateRouteSearchStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLoadStations;

  @NonNull
  public final RecyclerView recyclerAvailablesAgencies;

  @NonNull
  public final RecyclerView recyclerStationsRouteSearch;

  @NonNull
  public final SearchView searchStation;

  private FragmentCreateRouteSearchStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLoadStations, @NonNull RecyclerView recyclerAvailablesAgencies,
      @NonNull RecyclerView recyclerStationsRouteSearch, @NonNull SearchView searchStation) {
    this.rootView = rootView;
    this.containerLoadStations = containerLoadStations;
    this.recyclerAvailablesAgencies = recyclerAvailablesAgencies;
    this.recyclerStationsRouteSearch = recyclerStationsRouteSearch;
    this.searchStation = searchStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRouteSearchStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned without a parent or parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRouteSearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attachment happens below, so the
    // returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_create_route_search_station, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRouteSearchStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // For example, with only search_station missing, three lookups succeed, id ends as
      // R.id.search_station, and the exception message names search_station.
      id = R.id.container_load_stations;
      LinearLayout containerLoadStations = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadStations == null) {
        break missingId;
      }

      id = R.id.recycler_availables_agencies;
      RecyclerView recyclerAvailablesAgencies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvailablesAgencies == null) {
        break missingId;
      }

      id = R.id.recycler_stations_route_search;
      RecyclerView recyclerStationsRouteSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStationsRouteSearch == null) {
        break missingId;
      }

      id = R.id.search_station;
      SearchView searchStation = ViewBindings.findChildViewById(rootView, id);
      if (searchStation == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentCreateRouteSearchStationBinding((ConstraintLayout) rootView,
          containerLoadStations, recyclerAvailablesAgencies, recyclerStationsRouteSearch,
          searchStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
