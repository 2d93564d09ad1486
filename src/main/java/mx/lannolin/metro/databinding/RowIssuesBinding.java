/*
 * Binds the row_issues layout, whose root must be a LinearLayout containing a TextView with the ID
 * txt_incident. inflate builds the layout and calls bind. bind returns a binding, or throws a
 * NullPointerException naming txt_incident if that view is absent.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class RowIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtIncident;

  private RowIssuesBinding(@NonNull LinearLayout rootView, @NonNull TextView txtIncident) {
    this.rootView = rootView;
    this.txtIncident = txtIncident;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row's own LinearLayout. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIssuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_incident;
      TextView txtIncident = ViewBindings.findChildViewById(rootView, id);
      if (txtIncident == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the lookup succeeds; a root of another type
      // throws ClassCastException.
      return new RowIssuesBinding((LinearLayout) rootView, txtIncident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
