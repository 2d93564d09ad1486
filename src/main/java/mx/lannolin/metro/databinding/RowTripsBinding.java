/*
 * Binds the views of the row_trips layout to typed fields. inflate builds the layout and hands its
 * root to bind, which looks up each required child by id and fails by naming the missing resource.
 * The root itself must be a ConstraintLayout, because it is exposed both through getRoot and as
 * containerRow.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class RowTripsBinding implements ViewBinding {
  /**
   * Same object as containerRow; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RelativeLayout containerLogo;

  @NonNull
  public final ConstraintLayout containerRow;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final TextView longName;

  @NonNull
  public final RelativeLayout routePoint;

  @NonNull
  public final TextView shortName;

  @NonNull
  public final TextView txtRouteNumber;

  private RowTripsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContainer,
      @NonNull RelativeLayout containerLogo, @NonNull ConstraintLayout containerRow,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout innerContainer,
      @NonNull TextView longName, @NonNull RelativeLayout routePoint,
      @NonNull TextView shortName, @NonNull TextView txtRouteNumber) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.containerLogo = containerLogo;
    this.containerRow = containerRow;
    this.frameLayout = frameLayout;
    this.innerContainer = innerContainer;
    this.longName = longName;
    this.routePoint = routePoint;
    this.shortName = shortName;
    this.txtRouteNumber = txtRouteNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent, while parent, if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.row_trips, parent, false);
    // Attaching needs a non-null parent; adding the view after inflation keeps bind working on the
    // row's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTripsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.card_container;
      // findChildViewById searches below rootView; a view found with the wrong type fails at this
      // assignment with a ClassCastException.
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.container_logo;
      RelativeLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout containerRow = (ConstraintLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.long_name;
      TextView longName = ViewBindings.findChildViewById(rootView, id);
      if (longName == null) {
        break missingId;
      }

      id = R.id.route_point;
      RelativeLayout routePoint = ViewBindings.findChildViewById(rootView, id);
      if (routePoint == null) {
        break missingId;
      }

      id = R.id.short_name;
      TextView shortName = ViewBindings.findChildViewById(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      id = R.id.txt_route_number;
      TextView txtRouteNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root is passed twice, as rootView and as
      // containerRow.
      return new RowTripsBinding((ConstraintLayout) rootView, cardContainer, containerLogo,
          containerRow, frameLayout, innerContainer, longName, routePoint, shortName,
          txtRouteNumber);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
