/*
 * Wraps the fragment_routes layout, whose FrameLayout root must contain a RecyclerView with id
 * recycler_sub_routes. inflate builds the tree and hands it to bind. bind finds that child, casts
 * the root and, if the child is absent, throws with the id's resource name.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class FragmentRoutesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerSubRoutes;

  private FragmentRoutesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerSubRoutes) {
    this.rootView = rootView;
    this.recyclerSubRoutes = recyclerSubRoutes;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes root the inflated layout itself rather
    // than the parent. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.recycler_sub_routes;
      RecyclerView recyclerSubRoutes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubRoutes == null) {
        break missingId;
      }

      return new FragmentRoutesBinding((FrameLayout) rootView, recyclerSubRoutes);
    }
    // getResourceName turns the integer id into its full package:id/name form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
