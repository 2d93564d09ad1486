/*
 * Binds a row layout whose ConstraintLayout root holds one MaterialButton, so callers get typed
 * final references instead of repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind finds the button and calls the private constructor, and it can
 * also be called on a row inflated elsewhere.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import mx.lannolin.metro.R;

public final class RowSearchAvailableAgenciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agencyButton;

  @NonNull
  public final ConstraintLayout containerRow;

  private RowSearchAvailableAgenciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agencyButton, @NonNull ConstraintLayout containerRow) {
    this.rootView = rootView;
    this.agencyButton = agencyButton;
    this.containerRow = containerRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchAvailableAgenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchAvailableAgenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root rather than the parent, while
    // the parent still supplies layout parameters. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.row_search_available_agencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchAvailableAgenciesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agency_button;
      MaterialButton agencyButton = ViewBindings.findChildViewById(rootView, id);
      if (agencyButton == null) {
        break missingId;
      }

      // containerRow is the root itself, found with no lookup, so it and getRoot return the same
      // object; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerRow = (ConstraintLayout) rootView;

      return new RowSearchAvailableAgenciesBinding((ConstraintLayout) rootView, agencyButton,
          containerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
