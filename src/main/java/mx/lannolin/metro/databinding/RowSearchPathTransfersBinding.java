/*
 * Binds the transfer row layout: three ConstraintLayout guidelines, three images and a
 * transfer-instructions text view, all under a ConstraintLayout root. inflate creates the row and
 * delegates to bind, which resolves the seven children by ID in a fixed order and passes them to
 * the private constructor. Guidelines are bound like any other view, so a layout that lacks one
 * fails in bind even if no caller reads that field.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class RowSearchPathTransfersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenter1;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRigth;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgDestinationStation;

  @NonNull
  public final ImageView imgOriginStation;

  @NonNull
  public final TextView textTransferInstructions;

  private RowSearchPathTransfersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter1, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRigth, @NonNull ImageView imageView2,
      @NonNull ImageView imgDestinationStation, @NonNull ImageView imgOriginStation,
      @NonNull TextView textTransferInstructions) {
    this.rootView = rootView;
    this.guidelineCenter1 = guidelineCenter1;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRigth = guidelineRigth;
    this.imageView2 = imageView2;
    this.imgDestinationStation = imgDestinationStation;
    this.imgOriginStation = imgOriginStation;
    this.textTransferInstructions = textTransferInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchPathTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPathTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the row root rather than the parent.
    // When attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_search_path_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPathTransfersBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so a break leaves it on the first view
    // not found. For example, if the three guidelines are found but imageView2 is not, the
    // exception names imageView2 and the lookups for img_destination_station, img_origin_station
    // and text_transfer_instructions are skipped.
    missingId: {
      id = R.id.guideline_center_1;
      Guideline guidelineCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter1 == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_rigth;
      Guideline guidelineRigth = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRigth == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_destination_station;
      ImageView imgDestinationStation = ViewBindings.findChildViewById(rootView, id);
      if (imgDestinationStation == null) {
        break missingId;
      }

      id = R.id.img_origin_station;
      ImageView imgOriginStation = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginStation == null) {
        break missingId;
      }

      id = R.id.text_transfer_instructions;
      TextView textTransferInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textTransferInstructions == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Three arguments are Guidelines
      // and three are ImageViews, so swapping two of the same type still compiles but binds the
      // wrong view to a field.
      return new RowSearchPathTransfersBinding((ConstraintLayout) rootView, guidelineCenter1,
          guidelineLeft, guidelineRigth, imageView2, imgDestinationStation, imgOriginStation,
          textTransferInstructions);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name form, so
    // the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
