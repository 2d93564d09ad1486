/*
 * Wraps the layout_simple_custom_snackbar layout, whose root is itself a NewsSnackBarView; no
 * child views are looked up or exposed, so the binding only hands back that root.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.lannolin.metro.R;
import mx.lannolin.metro.ui.widgets.NewsSnackBarView;

public final class LayoutSimpleCustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final NewsSnackBarView rootView;

  private LayoutSimpleCustomSnackbarBinding(@NonNull NewsSnackBarView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public NewsSnackBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the NewsSnackBarView itself, then attaches it if asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCustomSnackbarBinding bind(@NonNull View rootView) {
    // With no children to look up, bind only rejects a null root. The cast below throws
    // ClassCastException if the root is any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSimpleCustomSnackbarBinding((NewsSnackBarView) rootView);
  }
}
