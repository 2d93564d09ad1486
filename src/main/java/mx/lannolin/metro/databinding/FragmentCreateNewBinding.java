/*
 * Gives a typed handle on the fragment_create_new layout: a ConstraintLayout root with a station
 * search box and its container, a list of stations, a stations loading container, and a form
 * container with an incident type spinner, a station image and text, and a send button. inflate
 * builds the tree and calls bind, which resolves nine child ids one after another and constructs
 * the binding only when none is missing. A missing id ends the search at once with a
 * NullPointerException carrying that id's resource name, so no binding holds a null field.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class FragmentCreateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLoadStations;

  @NonNull
  public final LinearLayout formCreateNewContainer;

  @NonNull
  public final ImageView imgNewStation;

  @NonNull
  public final Spinner incidentType;

  @NonNull
  public final RecyclerView recyclerStationsCreateNew;

  @NonNull
  public final SearchView searchStation;

  @NonNull
  public final LinearLayout searchStationContainer;

  @NonNull
  public final Button sendNews;

  @NonNull
  public final TextView txtNewStation;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private FragmentCreateNewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerLoadStations, @NonNull LinearLayout formCreateNewContainer, @NonNull ImageView imgNewStation, @NonNull Spinner incidentType, @NonNull RecyclerView recyclerStationsCreateNew, @NonNull SearchView searchStation, @NonNull LinearLayout searchStationContainer, @NonNull Button sendNews, @NonNull TextView txtNewStation) {
    this.rootView = rootView;
    this.containerLoadStations = containerLoadStations;
    this.formCreateNewContainer = formCreateNewContainer;
    this.imgNewStation = imgNewStation;
    this.incidentType = incidentType;
    this.recyclerStationsCreateNew = recyclerStationsCreateNew;
    this.searchStation = searchStation;
    this.searchStationContainer = searchStationContainer;
    this.sendNews = sendNews;
    this.txtNewStation = txtNewStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the inflated root; adding to parent
    // is handled by the next step instead.
    View root = inflater.inflate(R.layout.fragment_create_new, parent, false);
    // With attachToParent true, parent must be non-null; a null parent here raises
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still set to that lookup's id.
    missingId: {
      id = R.id.container_load_stations;
      LinearLayout containerLoadStations = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadStations == null) {
        break missingId;
      }

      id = R.id.form_create_new_container;
      LinearLayout formCreateNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (formCreateNewContainer == null) {
        break missingId;
      }

      id = R.id.img_new_station;
      ImageView imgNewStation = ViewBindings.findChildViewById(rootView, id);
      if (imgNewStation == null) {
        break missingId;
      }

      id = R.id.incident_type;
      // The result's type comes from the variable it is assigned to, so a view with this id but of
      // another class would fail with ClassCastException, not a missing-id error.
      Spinner incidentType = ViewBindings.findChildViewById(rootView, id);
      if (incidentType == null) {
        break missingId;
      }

      id = R.id.recycler_stations_create_new;
      RecyclerView recyclerStationsCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStationsCreateNew == null) {
        break missingId;
      }

      id = R.id.search_station;
      SearchView searchStation = ViewBindings.findChildViewById(rootView, id);
      if (searchStation == null) {
        break missingId;
      }

      id = R.id.search_station_container;
      LinearLayout searchStationContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchStationContainer == null) {
        break missingId;
      }

      id = R.id.sendNews;
      Button sendNews = ViewBindings.findChildViewById(rootView, id);
      if (sendNews == null) {
        break missingId;
      }

      id = R.id.txt_new_station;
      TextView txtNewStation = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStation == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the root is then cast, and a non-ConstraintLayout
      // root throws ClassCastException.
      return new FragmentCreateNewBinding((ConstraintLayout) rootView, containerLoadStations, formCreateNewContainer, imgNewStation, incidentType, recyclerStationsCreateNew, searchStation, searchStationContainer, sendNews, txtNewStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
