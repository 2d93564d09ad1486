/*
 * Binds the activity_create_route layout, a CoordinatorLayout root with a frame container and a
 * toolbar, to typed fields. Either inflate overload ends in bind. bind returns a binding only when
 * both children are found below the root, and otherwise throws with the resource name of the
 * missing one.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class ActivityCreateRouteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerAdd;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreateRouteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerAdd, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerAdd = containerAdd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; the
      // container is tried first, so if both are missing its name is reported.
      id = R.id.container_add;
      FrameLayout containerAdd = ViewBindings.findChildViewById(rootView, id);
      if (containerAdd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a CoordinatorLayout makes
      // this throw ClassCastException.
      return new ActivityCreateRouteBinding((CoordinatorLayout) rootView, containerAdd, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
