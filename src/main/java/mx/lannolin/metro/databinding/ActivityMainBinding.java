/*
 * Binds the activity_main layout, a DrawerLayout root with a navigation view, to typed fields.
 * bind needs just the navigation view to be found below the root. The root itself is cast and
 * stored twice, once behind getRoot and once as rootContainer, so both refer to the same
 * DrawerLayout.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import mx.lannolin.metro.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final DrawerLayout rootContainer;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull NavigationView navView,
      @NonNull DrawerLayout rootContainer) {
    this.rootView = rootView;
    this.navView = navView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the view is attached, if at all, by addView
    // below, so a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      DrawerLayout rootContainer = (DrawerLayout) rootView;

      return new ActivityMainBinding((DrawerLayout) rootView, navView, rootContainer);
    }
    // With a single lookup, reaching this line always means nav_view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
