/*
 * Wraps the activity_lines layout in one object holding its app bar, title, indicator, bottom
 * navigation, two frame containers, a progress bar, two lists and the toolbar. inflate turns the
 * layout into views and hands the root to bind. bind fetches the ten children by id in a fixed
 * order and builds the binding only if all are present. The first absent id stops the search, and
 * its resource name goes into the thrown NullPointerException.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import mx.lannolin.metro.R;

/**
 * Typed access to activity_lines. The root ConstraintLayout is also exposed as rootContainer.
 */
public final class ActivityLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityIndicator;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout containerAdd;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerAvailablesAgencies;

  @NonNull
  public final RecyclerView recyclerSearchStations;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityIndicator,
      @NonNull TextView activityTitle,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BottomNavigationView bottomNav,
      @NonNull FrameLayout containerAdd,
      @NonNull FrameLayout container,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerAvailablesAgencies,
      @NonNull RecyclerView recyclerSearchStations,
      @NonNull ConstraintLayout rootContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.activityTitle = activityTitle;
    this.appBarLayout = appBarLayout;
    this.bottomNav = bottomNav;
    this.containerAdd = containerAdd;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerAvailablesAgencies = recyclerAvailablesAgencies;
    this.recyclerSearchStations = recyclerSearchStations;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root comes back detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so adding the view is done in
    // one place below and bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_lines, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up among the root's descendants and breaks out on null, so
    // leaving the label means one required view was absent and id names it.
    missingId: {
      id = R.id.activity_indicator;
      ImageView activityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityIndicator == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.container_add;
      FrameLayout containerAdd = ViewBindings.findChildViewById(rootView, id);
      if (containerAdd == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_availables_agencies;
      RecyclerView recyclerAvailablesAgencies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAvailablesAgencies == null) {
        break missingId;
      }

      id = R.id.recycler_search_stations;
      RecyclerView recyclerSearchStations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchStations == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up: findChildViewById searches only the root's
      // children and their descendants, so it would not return the root itself.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The toolbar is checked after the cast, so a layout with a non-ConstraintLayout root and no
      // toolbar fails with ClassCastException before the missing toolbar is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLinesBinding((ConstraintLayout) rootView, activityIndicator, activityTitle, appBarLayout, bottomNav, containerAdd, container, progressBar, recyclerAvailablesAgencies, recyclerSearchStations, rootContainer, toolbar);
    }
    // Reached only through a break; getResourceName turns the last id tried into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
