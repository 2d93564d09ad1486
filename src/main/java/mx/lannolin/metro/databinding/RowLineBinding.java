/*
 * Binds the row_line layout. inflate builds it from R.layout.row_line and passes the new root to
 * bind, which looks up nine child views by ID in declaration order and stops at the first one
 * missing, throwing a NullPointerException with that ID's resource name. The root does double
 * duty: it is the private rootView returned by getRoot and also the public containerRow field, so
 * both refer to one ConstraintLayout. Once built, the binding holds only final references into
 * that single tree.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class RowLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RelativeLayout containerLogo;

  /**
   * The same object as rootView. It is not looked up by ID because it is the root itself.
   */
  @NonNull
  public final ConstraintLayout containerRow;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final ImageView issuesImage;

  /**
   * The view with ID line_image is held as a FrameLayout, not an ImageView.
   */
  @NonNull
  public final FrameLayout lineImage;

  @NonNull
  public final TextView longName;

  @NonNull
  public final RelativeLayout routePoint;

  @NonNull
  public final TextView shortName;

  @NonNull
  public final TextView txtRouteNumber;

  private RowLineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContainer,
      @NonNull RelativeLayout containerLogo, @NonNull ConstraintLayout containerRow,
      @NonNull ConstraintLayout innerContainer, @NonNull ImageView issuesImage,
      @NonNull FrameLayout lineImage, @NonNull TextView longName,
      @NonNull RelativeLayout routePoint, @NonNull TextView shortName,
      @NonNull TextView txtRouteNumber) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.containerLogo = containerLogo;
    this.containerRow = containerRow;
    this.innerContainer = innerContainer;
    this.issuesImage = issuesImage;
    this.lineImage = lineImage;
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
  public static RowLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the row's own root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.row_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_container;
      // findChildViewById is generic, so the assignment casts the found view to the field's type.
      // A view of a different type under this ID throws ClassCastException rather than taking the
      // missing-ID path.
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.container_logo;
      RelativeLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      // containerRow comes straight from the root, because findChildViewById searches only beneath
      // the root and would not match the root's own ID. This cast also means a root that is not a
      // ConstraintLayout fails here, before the remaining lookups.
      ConstraintLayout containerRow = (ConstraintLayout) rootView;

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.issues_image;
      ImageView issuesImage = ViewBindings.findChildViewById(rootView, id);
      if (issuesImage == null) {
        break missingId;
      }

      id = R.id.line_image;
      FrameLayout lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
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

      return new RowLineBinding((ConstraintLayout) rootView, cardContainer, containerLogo,
          containerRow, innerContainer, issuesImage, lineImage, longName, routePoint, shortName,
          txtRouteNumber);
    }
    // id still holds the lookup that failed. For example, if only long_name is absent, the four
    // earlier lookups succeed and the message names long_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
