/*
 * Binds the views of the nyc_fragment layout so that callers read fields instead of calling
 * findViewById. A caller either uses inflate, which builds the tree from R.layout.nyc_fragment and
 * passes its root to bind, or calls bind on a tree that already exists. bind looks up each
 * required child by ID in a fixed order. The constructor runs only when every lookup has
 * succeeded, so every public field of an instance is non-null. All fields are final and there is
 * no other state, so one instance describes one tree for as long as it lives.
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

public final class NycFragmentBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree. It is kept private and exposed only through getRoot,
   * typed as a ConstraintLayout; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container fields are ConstraintLayouts found among the root's descendants by their
   * container_* IDs. Each is non-null because bind will not build the object if any lookup returns
   * null.
   */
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
   * Image views found by their img_* IDs. As with the containers, bind checks each one for null
   * before the constructor runs.
   */
  @NonNull
  public final ImageView imgAutobuses;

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
   * Text views whose field names match their R.id names one for one. The numbers in the names come
   * from those IDs and imply no ordering; bind looks these up after every container and image.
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
  public final TextView textViewTerminal;

  /**
   * Private, so an instance can only come from bind, which has already ensured that no argument is
   * null. The constructor itself stores the references without checking them.
   */
  private NycFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCc, @NonNull ConstraintLayout containerEco,
      @NonNull ConstraintLayout containerMb, @NonNull ConstraintLayout containerMetro,
      @NonNull ConstraintLayout containerMexibus, @NonNull ConstraintLayout containerMexicable,
      @NonNull ConstraintLayout containerNews, @NonNull ConstraintLayout containerPumabus,
      @NonNull ConstraintLayout containerRtp, @NonNull ConstraintLayout containerSub,
      @NonNull ConstraintLayout containerTerminal, @NonNull ConstraintLayout containerTl,
      @NonNull ConstraintLayout containerTrole, @NonNull ImageView imgAutobuses,
      @NonNull ImageView imgEcobici, @NonNull ImageView imgMetro, @NonNull ImageView imgMetrobus,
      @NonNull ImageView imgMexibus, @NonNull ImageView imgMexicable, @NonNull ImageView imgNews,
      @NonNull ImageView imgPumabus, @NonNull ImageView imgRtp, @NonNull ImageView imgSuburbano,
      @NonNull ImageView imgTerminal, @NonNull ImageView imgTrenLigero,
      @NonNull ImageView imgTrolebus, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView textViewTerminal) {
    // Plain reference assignments, so each field points at the live view inside the bound tree,
    // and changes made through a field show on screen.
    this.rootView = rootView;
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
    this.textViewTerminal = textViewTerminal;
  }

  /**
   * Returns the very view that bind received, so repeated calls yield the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a parent and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static NycFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NycFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater then returns the layout's
    // own top view rather than parent, while still using parent to create that view's
    // LayoutParams. bind needs that top view.
    View root = inflater.inflate(R.layout.nyc_fragment, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout that contains all of the IDs below. A
   * missing ID throws a NullPointerException that names it, and a root of another type fails with
   * ClassCastException at the final cast.
   */
  @NonNull
  public static NycFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup sets id first and leaves this block on null, so only the first missing view in
    // this order is reported. For example, if both container_eco and img_news are absent, the
    // message names container_eco.
    missingId: {
      id = R.id.container_cc;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. It returns null when nothing matches or when the root is not a ViewGroup, which
      // sends a non-ViewGroup root straight to the missing-ID path here.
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

      // Image lookups begin only once all the containers have been found; the sequence order
      // affects nothing except which ID a failure reports.
      id = R.id.img_autobuses;
      ImageView imgAutobuses = ViewBindings.findChildViewById(rootView, id);
      if (imgAutobuses == null) {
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

      // Text views are checked in the same order as the constructor parameters. Any order would
      // build the same object; the order only decides which absent ID gets reported.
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

      // The final check. Passing it means every lookup succeeded and the object can be built.
      id = R.id.textViewTerminal;
      TextView textViewTerminal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerminal == null) {
        break missingId;
      }

      // rootView is cast only here, after every child lookup has succeeded, so a root of the wrong
      // type fails with ClassCastException instead of the missing-view message.
      return new NycFragmentBinding((ConstraintLayout) rootView, containerCc, containerEco,
          containerMb, containerMetro, containerMexibus, containerMexicable, containerNews,
          containerPumabus, containerRtp, containerSub, containerTerminal, containerTl,
          containerTrole, imgAutobuses, imgEcobici, imgMetro, imgMetrobus, imgMexibus,
          imgMexicable, imgNews, imgPumabus, imgRtp, imgSuburbano, imgTerminal, imgTrenLigero,
          imgTrolebus, textView10, textView11, textView12, textView13, textView14, textView15,
          textView16, textView3, textView4, textView5, textView6, textView8, textViewTerminal);
    }
    // Reached only through a break. getResourceName turns the stored int into the full
    // package:type/entry name, and throws Resources.NotFoundException if the int is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
