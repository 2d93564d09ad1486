/*
 * Binds the row_news_twitter layout: a ConstraintLayout root holding seven required children,
 * namely a CardView, an inner ConstraintLayout, two ImageViews and three TextViews. inflate builds
 * the tree and hands it to bind. bind finds each child by ID, stops at the first null, and turns
 * that ID into its resource name for the NullPointerException message. A binding therefore exists
 * only with all seven references set, and they stay fixed for its life.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class RowNewsTwitterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private RowNewsTwitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainer, @NonNull ImageView imgContent, @NonNull ImageView imgLogo,
      @NonNull ConstraintLayout innerContainer, @NonNull TextView txtDateTime,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imgContent = imgContent;
    this.imgLogo = imgLogo;
    this.innerContainer = innerContainer;
    this.txtDateTime = txtDateTime;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and the row is not attached; the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row's own root rather than parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_news_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsTwitterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card_container and inner_container are also looked up in RowLineBinding's bind. The search
      // is limited to this rootView, so the same ID in another tree does not interfere.
      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The last check. When txt_title is absent, the exception names txt_title even though the
      // six earlier views were found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of the wrong type throws
      // ClassCastException after all lookups have passed.
      return new RowNewsTwitterBinding((ConstraintLayout) rootView, cardContainer, imgContent,
          imgLogo, innerContainer, txtDateTime, txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
