/*
 * Wraps the main_bikes_fragment layout, giving typed access to nine views under a ConstraintLayout
 * root: five TextViews, a LinearLayout, a nested ConstraintLayout, a plain View and a FrameLayout.
 * inflate creates the tree and passes its root to bind. bind resolves each id in declaration order
 * and builds the binding only after all nine are found. On the first absent id it stops and throws
 * with that id's resource name, so no binding ever holds a null field.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class MainBikesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bikesTitle;

  @NonNull
  public final TextView bikesValue;

  @NonNull
  public final LinearLayout containerAdd;

  @NonNull
  public final ConstraintLayout containerInfoBikes;

  /**
   * Typed as plain View, so bind accepts any view type under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View containerInfoBikesBackground;

  @NonNull
  public final FrameLayout mapContainerBikes;

  @NonNull
  public final TextView spacesTitle;

  @NonNull
  public final TextView spacesValue;

  @NonNull
  public final TextView title;

  private MainBikesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bikesTitle, @NonNull TextView bikesValue,
      @NonNull LinearLayout containerAdd, @NonNull ConstraintLayout containerInfoBikes,
      @NonNull View containerInfoBikesBackground, @NonNull FrameLayout mapContainerBikes,
      @NonNull TextView spacesTitle, @NonNull TextView spacesValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.bikesTitle = bikesTitle;
    this.bikesValue = bikesValue;
    this.containerAdd = containerAdd;
    this.containerInfoBikes = containerInfoBikes;
    this.containerInfoBikesBackground = containerInfoBikesBackground;
    this.mapContainerBikes = mapContainerBikes;
    this.spacesTitle = spacesTitle;
    this.spacesValue = spacesValue;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBikesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBikesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout root that bind expects rather than the parent; attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.main_bikes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that already holds these ids; the lookups below run in field order, so if both
   * bikes_value and title are missing, the error names bikes_value.
   */
  @NonNull
  public static MainBikesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.bikes_title;
      // The lookup's result is cast to the local's type, so a view with this id that is not a
      // TextView throws ClassCastException here rather than breaking to the missing-id path.
      TextView bikesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bikesTitle == null) {
        break missingId;
      }

      id = R.id.bikes_value;
      TextView bikesValue = ViewBindings.findChildViewById(rootView, id);
      if (bikesValue == null) {
        break missingId;
      }

      id = R.id.container_add;
      LinearLayout containerAdd = ViewBindings.findChildViewById(rootView, id);
      if (containerAdd == null) {
        break missingId;
      }

      id = R.id.container_info_bikes;
      ConstraintLayout containerInfoBikes = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoBikes == null) {
        break missingId;
      }

      id = R.id.container_info_bikes_background;
      // Because the local is a plain View, no type check applies to this lookup; only absence
      // triggers the error path.
      View containerInfoBikesBackground = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoBikesBackground == null) {
        break missingId;
      }

      id = R.id.map_container_bikes;
      FrameLayout mapContainerBikes = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerBikes == null) {
        break missingId;
      }

      id = R.id.spaces_title;
      TextView spacesTitle = ViewBindings.findChildViewById(rootView, id);
      if (spacesTitle == null) {
        break missingId;
      }

      id = R.id.spaces_value;
      TextView spacesValue = ViewBindings.findChildViewById(rootView, id);
      if (spacesValue == null) {
        break missingId;
      }

      // The last lookup; passing it means all nine children exist and the binding can be built.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast of the root assumes a ConstraintLayout layout root; anything else throws
      // ClassCastException instead of the missing-view error.
      return new MainBikesFragmentBinding((ConstraintLayout) rootView, bikesTitle, bikesValue,
          containerAdd, containerInfoBikes, containerInfoBikesBackground, mapContainerBikes,
          spacesTitle, spacesValue, title);
    }
    // id still holds the failed lookup's value, and getResourceName converts it to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
