/*
 * Binds the views of the cdmx_fragment layout to typed public fields, so callers reach each
 * container, image and label without looking them up. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. Bind looks up every required child
 * by resource id and builds an instance only when all of them are found; otherwise it throws and
 * names the first missing id. Every field is final, so one binding always describes the single
 * view tree it was built from, and each new inflation needs a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

public final class CdmxFragmentBinding implements ViewBinding {
  /**
   * Layout root handed to bind, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fourteen ConstraintLayout fields that follow are all required children; bind throws before
   * construction if any is absent, so none is null on a built binding.
   */
  @NonNull
  public final ConstraintLayout containerCable;

  @NonNull
  public final ConstraintLayout containerCc;

  @NonNull
  public final ConstraintLayout containerEco;

  @NonNull
  public final ConstraintLayout containerMb;

  @NonNull
  public final ConstraintLayout containerMetro;

  @NonNull
  public final ConstraintLayout containerMexibus;

  @NonNull
  public final ConstraintLayout containerMexicable;

  @NonNull
  public final ConstraintLayout containerNews;

  @NonNull
  public final ConstraintLayout containerPumabus;

  @NonNull
  public final ConstraintLayout containerRtp;

  @NonNull
  public final ConstraintLayout containerSub;

  @NonNull
  public final ConstraintLayout containerTerminal;

  @NonNull
  public final ConstraintLayout containerTl;

  @NonNull
  public final ConstraintLayout containerTrole;

  /**
   * The fourteen ImageView fields that follow follow the same rule: found by id in bind, never
   * null afterwards.
   */
  @NonNull
  public final ImageView imgAutobuses;

  @NonNull
  public final ImageView imgCable;

  @NonNull
  public final ImageView imgEcobici;

  @NonNull
  public final ImageView imgMetro;

  @NonNull
  public final ImageView imgMetrobus;

  @NonNull
  public final ImageView imgMexibus;

  @NonNull
  public final ImageView imgMexicable;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final ImageView imgPumabus;

  @NonNull
  public final ImageView imgRtp;

  @NonNull
  public final ImageView imgSuburbano;

  @NonNull
  public final ImageView imgTerminal;

  @NonNull
  public final ImageView imgTrenLigero;

  @NonNull
  public final ImageView imgTrolebus;

  /**
   * The fourteen TextView fields that follow are filled from ids with matching names, textView3
   * through textView16 with gaps, plus textViewCable and textViewTerminal.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewCable;

  @NonNull
  public final TextView textViewTerminal;

  /**
   * Private, so bind is the only way in, and bind passes values only after checking each one for
   * null. Many parameters share a type, so swapping two ConstraintLayout or TextView arguments
   * here or in bind would still compile but would wire fields to the wrong views.
   */
  private CdmxFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCable, @NonNull ConstraintLayout containerCc,
      @NonNull ConstraintLayout containerEco, @NonNull ConstraintLayout containerMb,
      @NonNull ConstraintLayout containerMetro, @NonNull ConstraintLayout containerMexibus,
      @NonNull ConstraintLayout containerMexicable, @NonNull ConstraintLayout containerNews,
      @NonNull ConstraintLayout containerPumabus, @NonNull ConstraintLayout containerRtp,
      @NonNull ConstraintLayout containerSub, @NonNull ConstraintLayout containerTerminal,
      @NonNull ConstraintLayout containerTl, @NonNull ConstraintLayout containerTrole,
      @NonNull ImageView imgAutobuses, @NonNull ImageView imgCable, @NonNull ImageView imgEcobici,
      @NonNull ImageView imgMetro, @NonNull ImageView imgMetrobus, @NonNull ImageView imgMexibus,
      @NonNull ImageView imgMexicable, @NonNull ImageView imgNews, @NonNull ImageView imgPumabus,
      @NonNull ImageView imgRtp, @NonNull ImageView imgSuburbano, @NonNull ImageView imgTerminal,
      @NonNull ImageView imgTrenLigero, @NonNull ImageView imgTrolebus,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextView textViewCable, @NonNull TextView textViewTerminal) {
    this.rootView = rootView;
    this.containerCable = containerCable;
    this.containerCc = containerCc;
    this.containerEco = containerEco;
    this.containerMb = containerMb;
    this.containerMetro = containerMetro;
    this.containerMexibus = containerMexibus;
    this.containerMexicable = containerMexicable;
    this.containerNews = containerNews;
    this.containerPumabus = containerPumabus;
    this.containerRtp = containerRtp;
    this.containerSub = containerSub;
    this.containerTerminal = containerTerminal;
    this.containerTl = containerTl;
    this.containerTrole = containerTrole;
    this.imgAutobuses = imgAutobuses;
    this.imgCable = imgCable;
    this.imgEcobici = imgEcobici;
    this.imgMetro = imgMetro;
    this.imgMetrobus = imgMetrobus;
    this.imgMexibus = imgMexibus;
    this.imgMexicable = imgMexicable;
    this.imgNews = imgNews;
    this.imgPumabus = imgPumabus;
    this.imgRtp = imgRtp;
    this.imgSuburbano = imgSuburbano;
    this.imgTerminal = imgTerminal;
    this.imgTrenLigero = imgTrenLigero;
    this.imgTrolebus = imgTrolebus;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textViewCable = textViewCable;
    this.textViewTerminal = textViewTerminal;
  }

  /**
   * Returns the same root view given to bind, which is what a caller adds to the screen or returns
   * from a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static CdmxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CdmxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent without
    // attaching; with true, inflate would return the parent instead of the layout root, and bind
    // would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.cdmx_fragment, parent, false);
    // Attaching is done here by hand after inflation; a true flag with a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree whose root is a ConstraintLayout holding every
   * required id, not only on views made by inflate.
   */
  @NonNull
  public static CdmxFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the throw with id still set to the id that failed. For example, if container_cable is found
    // but container_cc is not, id holds R.id.container_cc and the message names that resource;
    // later ids are never looked up.
    missingId: {
      id = R.id.container_cable;
      // The view type is taken from the variable it is assigned to, so a view with this id but an
      // incompatible class fails with a ClassCastException here instead of returning null.
      ConstraintLayout containerCable = ViewBindings.findChildViewById(rootView, id);
      if (containerCable == null) {
        break missingId;
      }

      id = R.id.container_cc;
      ConstraintLayout containerCc = ViewBindings.findChildViewById(rootView, id);
      if (containerCc == null) {
        break missingId;
      }

      id = R.id.container_eco;
      ConstraintLayout containerEco = ViewBindings.findChildViewById(rootView, id);
      if (containerEco == null) {
        break missingId;
      }

      id = R.id.container_mb;
      ConstraintLayout containerMb = ViewBindings.findChildViewById(rootView, id);
      if (containerMb == null) {
        break missingId;
      }

      id = R.id.container_metro;
      ConstraintLayout containerMetro = ViewBindings.findChildViewById(rootView, id);
      if (containerMetro == null) {
        break missingId;
      }

      id = R.id.container_mexibus;
      ConstraintLayout containerMexibus = ViewBindings.findChildViewById(rootView, id);
      if (containerMexibus == null) {
        break missingId;
      }

      id = R.id.container_mexicable;
      ConstraintLayout containerMexicable = ViewBindings.findChildViewById(rootView, id);
      if (containerMexicable == null) {
        break missingId;
      }

      id = R.id.container_news;
      ConstraintLayout containerNews = ViewBindings.findChildViewById(rootView, id);
      if (containerNews == null) {
        break missingId;
      }

      id = R.id.container_pumabus;
      ConstraintLayout containerPumabus = ViewBindings.findChildViewById(rootView, id);
      if (containerPumabus == null) {
        break missingId;
      }

      id = R.id.container_rtp;
      ConstraintLayout containerRtp = ViewBindings.findChildViewById(rootView, id);
      if (containerRtp == null) {
        break missingId;
      }

      id = R.id.container_sub;
      ConstraintLayout containerSub = ViewBindings.findChildViewById(rootView, id);
      if (containerSub == null) {
        break missingId;
      }

      id = R.id.container_terminal;
      ConstraintLayout containerTerminal = ViewBindings.findChildViewById(rootView, id);
      if (containerTerminal == null) {
        break missingId;
      }

      id = R.id.container_tl;
      ConstraintLayout containerTl = ViewBindings.findChildViewById(rootView, id);
      if (containerTl == null) {
        break missingId;
      }

      id = R.id.container_trole;
      ConstraintLayout containerTrole = ViewBindings.findChildViewById(rootView, id);
      if (containerTrole == null) {
        break missingId;
      }

      // Image lookups follow the same pattern; an earlier missing container means none of these
      // run.
      id = R.id.img_autobuses;
      ImageView imgAutobuses = ViewBindings.findChildViewById(rootView, id);
      if (imgAutobuses == null) {
        break missingId;
      }

      id = R.id.img_cable;
      ImageView imgCable = ViewBindings.findChildViewById(rootView, id);
      if (imgCable == null) {
        break missingId;
      }

      id = R.id.img_ecobici;
      ImageView imgEcobici = ViewBindings.findChildViewById(rootView, id);
      if (imgEcobici == null) {
        break missingId;
      }

      id = R.id.img_metro;
      ImageView imgMetro = ViewBindings.findChildViewById(rootView, id);
      if (imgMetro == null) {
        break missingId;
      }

      id = R.id.img_metrobus;
      ImageView imgMetrobus = ViewBindings.findChildViewById(rootView, id);
      if (imgMetrobus == null) {
        break missingId;
      }

      id = R.id.img_mexibus;
      ImageView imgMexibus = ViewBindings.findChildViewById(rootView, id);
      if (imgMexibus == null) {
        break missingId;
      }

      id = R.id.img_mexicable;
      ImageView imgMexicable = ViewBindings.findChildViewById(rootView, id);
      if (imgMexicable == null) {
        break missingId;
      }

      id = R.id.img_news;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.img_pumabus;
      ImageView imgPumabus = ViewBindings.findChildViewById(rootView, id);
      if (imgPumabus == null) {
        break missingId;
      }

      id = R.id.img_rtp;
      ImageView imgRtp = ViewBindings.findChildViewById(rootView, id);
      if (imgRtp == null) {
        break missingId;
      }

      id = R.id.img_suburbano;
      ImageView imgSuburbano = ViewBindings.findChildViewById(rootView, id);
      if (imgSuburbano == null) {
        break missingId;
      }

      id = R.id.img_terminal;
      ImageView imgTerminal = ViewBindings.findChildViewById(rootView, id);
      if (imgTerminal == null) {
        break missingId;
      }

      id = R.id.img_tren_ligero;
      ImageView imgTrenLigero = ViewBindings.findChildViewById(rootView, id);
      if (imgTrenLigero == null) {
        break missingId;
      }

      id = R.id.img_trolebus;
      ImageView imgTrolebus = ViewBindings.findChildViewById(rootView, id);
      if (imgTrolebus == null) {
        break missingId;
      }

      // Label lookups run last, in the same order as the constructor parameters they feed.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewCable;
      TextView textViewCable = ViewBindings.findChildViewById(rootView, id);
      if (textViewCable == null) {
        break missingId;
      }

      id = R.id.textViewTerminal;
      TextView textViewTerminal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerminal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws a ClassCastException if the root
      // is not a ConstraintLayout, even when every child was found.
      return new CdmxFragmentBinding((ConstraintLayout) rootView, containerCable, containerCc,
          containerEco, containerMb, containerMetro, containerMexibus, containerMexicable,
          containerNews, containerPumabus, containerRtp, containerSub, containerTerminal,
          containerTl, containerTrole, imgAutobuses, imgCable, imgEcobici, imgMetro, imgMetrobus,
          imgMexibus, imgMexicable, imgNews, imgPumabus, imgRtp, imgSuburbano, imgTerminal,
          imgTrenLigero, imgTrolebus, textView10, textView11, textView12, textView13, textView14,
          textView15, textView16, textView3, textView4, textView5, textView6, textView8,
          textViewCable, textViewTerminal);
    }
    // Converts the numeric id into its full resource name, package, type and entry, so the message
    // points to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise on bind's result and on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
