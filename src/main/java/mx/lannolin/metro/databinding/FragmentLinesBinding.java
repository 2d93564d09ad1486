/*
 * Wraps an inflated fragment_lines view tree in a binding object. inflate builds the tree from the
 * layout and hands its root to bind, which looks up the RecyclerView once and keeps both
 * references in final fields, so callers read views without further lookups. bind also works on a
 * tree inflated elsewhere, as long as its root is a FrameLayout.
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

/**
 * Typed access to fragment_lines: a FrameLayout root holding the RecyclerView of lines.
 */
public final class FragmentLinesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerLines;

  private FragmentLinesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerLines) {
    this.rootView = rootView;
    this.recyclerLines = recyclerLines;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout parameters. When
    // attachToParent is true the root is added by hand below, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_lines;
      RecyclerView recyclerLines = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLines == null) {
        break missingId;
      }

      return new FragmentLinesBinding((FrameLayout) rootView, recyclerLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
