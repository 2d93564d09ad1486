/*
 * Binds a station row made of a CardView, an overlay view, a ShimmerFrameLayout, an image frame
 * with its image, a name text view, an inner ConstraintLayout and three LinearLayouts, all under a
 * ConstraintLayout root that is also exposed as containerRow. inflate builds the row and delegates
 * to bind. bind resolves eleven children by ID in alphabetical order of ID name, stops at the
 * first missing one, and otherwise passes all the views to the private constructor.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import mx.lannolin.metro.R;

public final class RowStationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainer;

  /**
   * The field is typed as plain View, so any view class carrying this ID in the layout satisfies
   * bind. Callers get only View methods unless they cast.
   */
  @NonNull
  public final View containerDisabled;

  @NonNull
  public final RelativeLayout containerLogo;

  /**
   * This is the same object as rootView, since bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout containerRow;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final LinearLayout issuesContainer;

  @NonNull
  public final TextView longName;

  @NonNull
  public final LinearLayout otherAgencyTransfers;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FrameLayout stationImage;

  @NonNull
  public final ImageView stationImageContent;

  @NonNull
  public final LinearLayout transferSameAgency;

  /**
   * The constructor only stores references, taking thirteen arguments whose order must match the
   * call in bind. Three are ConstraintLayouts and three are LinearLayouts, so swapping two of the
   * same type compiles but binds the wrong views.
   */
  private RowStationsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContainer,
      @NonNull View containerDisabled, @NonNull RelativeLayout containerLogo,
      @NonNull ConstraintLayout containerRow, @NonNull ConstraintLayout innerContainer,
      @NonNull LinearLayout issuesContainer, @NonNull TextView longName,
      @NonNull LinearLayout otherAgencyTransfers, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull FrameLayout stationImage, @NonNull ImageView stationImageContent,
      @NonNull LinearLayout transferSameAgency) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.containerDisabled = containerDisabled;
    this.containerLogo = containerLogo;
    this.containerRow = containerRow;
    this.innerContainer = innerContainer;
    this.issuesContainer = issuesContainer;
    this.longName = longName;
    this.otherAgencyTransfers = otherAgencyTransfers;
    this.shimmerViewContainer = shimmerViewContainer;
    this.stationImage = stationImage;
    this.stationImageContent = stationImageContent;
    this.transferSameAgency = transferSameAgency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row root because attach is false, and bind relies on that. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStationsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups writes its ID to id first, so a break reports the first absent
    // view. If every view up to other_agency_transfers is found but shimmer_view_container is not,
    // the exception names shimmer_view_container and the lookups for station_image,
    // station_image_content and transfer_same_agency never run.
    missingId: {
      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.container_disabled;
      View containerDisabled = ViewBindings.findChildViewById(rootView, id);
      if (containerDisabled == null) {
        break missingId;
      }

      id = R.id.container_logo;
      RelativeLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a non-ConstraintLayout root, and id keeps its
      // previous value.
      ConstraintLayout containerRow = (ConstraintLayout) rootView;

      id = R.id.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.issues_container;
      LinearLayout issuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (issuesContainer == null) {
        break missingId;
      }

      id = R.id.long_name;
      TextView longName = ViewBindings.findChildViewById(rootView, id);
      if (longName == null) {
        break missingId;
      }

      id = R.id.other_agency_transfers;
      LinearLayout otherAgencyTransfers = ViewBindings.findChildViewById(rootView, id);
      if (otherAgencyTransfers == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.station_image;
      FrameLayout stationImage = ViewBindings.findChildViewById(rootView, id);
      if (stationImage == null) {
        break missingId;
      }

      id = R.id.station_image_content;
      ImageView stationImageContent = ViewBindings.findChildViewById(rootView, id);
      if (stationImageContent == null) {
        break missingId;
      }

      id = R.id.transfer_same_agency;
      LinearLayout transferSameAgency = ViewBindings.findChildViewById(rootView, id);
      if (transferSameAgency == null) {
        break missingId;
      }

      return new RowStationsBinding((ConstraintLayout) rootView, cardContainer, containerDisabled,
          containerLogo, containerRow, innerContainer, issuesContainer, longName,
          otherAgencyTransfers, shimmerViewContainer, stationImage, stationImageContent,
          transferSameAgency);
    }
    // The exception message carries the resource name of the id that was left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
