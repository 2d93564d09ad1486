/*
 * Turns the activity_splash layout into a binding whose fields reach the splash views directly.
 * Callers either inflate it, which creates the view tree and passes its root to bind, or call bind
 * on a tree they already have. In both cases the four children are fetched in the order logo,
 * database status, name, progress bar, and the first that is missing aborts with a
 * NullPointerException.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

/**
 * Typed access to activity_splash: a ConstraintLayout root with the logo, the app name, the load
 * progress bar and the database status, all required.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView databaseStatus;

  @NonNull
  public final TextView nameApp;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView databaseStatus, @NonNull TextView nameApp,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.databaseStatus = databaseStatus;
    this.nameApp = nameApp;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the view returned here is always the layout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.database_status;
      TextView databaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (databaseStatus == null) {
        break missingId;
      }

      id = R.id.name_app;
      TextView nameApp = ViewBindings.findChildViewById(rootView, id);
      if (nameApp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting after all lookups means a root of another type passes the child checks and only
      // then throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appLogo, databaseStatus,
          nameApp, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
