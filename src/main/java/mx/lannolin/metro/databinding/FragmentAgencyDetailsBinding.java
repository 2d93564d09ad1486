/*
 * Connects the fragment_agency_details layout to one object whose fields are its ten text views:
 * five title and details pairs for extras, free service, price, schedule and website. inflate
 * creates the views from the layout, attaches them to a parent only on request, and hands the root
 * to bind. bind queries each id in a fixed order, and a binding exists only after every lookup has
 * succeeded, so code holding one can use each field without null checks.
 */
package mx.lannolin.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.lannolin.metro.R;

/**
 * Typed access to fragment_agency_details: a ScrollView root with a title and a details text for
 * each section. Every view is required.
 */
public final class FragmentAgencyDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView agencyExtrasDetails;

  @NonNull
  public final TextView agencyExtrasTitle;

  @NonNull
  public final TextView agencyFreeServiceDetails;

  @NonNull
  public final TextView agencyFreeServiceTitle;

  @NonNull
  public final TextView agencyInfoPriceDetails;

  @NonNull
  public final TextView agencyInfoPriceTitle;

  @NonNull
  public final TextView agencyInfoScheduleDetails;

  @NonNull
  public final TextView agencyInfoScheduleTitle;

  @NonNull
  public final TextView agencyWebsiteDetails;

  @NonNull
  public final TextView agencyWebsiteTitle;

  private FragmentAgencyDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView agencyExtrasDetails, @NonNull TextView agencyExtrasTitle,
      @NonNull TextView agencyFreeServiceDetails, @NonNull TextView agencyFreeServiceTitle,
      @NonNull TextView agencyInfoPriceDetails, @NonNull TextView agencyInfoPriceTitle,
      @NonNull TextView agencyInfoScheduleDetails, @NonNull TextView agencyInfoScheduleTitle,
      @NonNull TextView agencyWebsiteDetails, @NonNull TextView agencyWebsiteTitle) {
    this.rootView = rootView;
    this.agencyExtrasDetails = agencyExtrasDetails;
    this.agencyExtrasTitle = agencyExtrasTitle;
    this.agencyFreeServiceDetails = agencyFreeServiceDetails;
    this.agencyFreeServiceTitle = agencyFreeServiceTitle;
    this.agencyInfoPriceDetails = agencyInfoPriceDetails;
    this.agencyInfoPriceTitle = agencyInfoPriceTitle;
    this.agencyInfoScheduleDetails = agencyInfoScheduleDetails;
    this.agencyInfoScheduleTitle = agencyInfoScheduleTitle;
    this.agencyWebsiteDetails = agencyWebsiteDetails;
    this.agencyWebsiteTitle = agencyWebsiteTitle;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgencyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the new root; were it true, the parent
    // would come back and bind would look for these ids under the parent instead.
    View root = inflater.inflate(R.layout.fragment_agency_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyDetailsBinding bind(@NonNull View rootView) {
    // The id of the lookup that failed names the missing view in the exception.
    int id;
    // Lookups stop at the first null and later views are not searched, so with several missing
    // views only the earliest in this order, starting with agency_extras_details, is reported.
    missingId: {
      id = R.id.agency_extras_details;
      // The lookup searches the root's children and their subtrees, never the root, and returns
      // null when the root is not a ViewGroup, in which case this first step already fails.
      TextView agencyExtrasDetails = ViewBindings.findChildViewById(rootView, id);
      if (agencyExtrasDetails == null) {
        break missingId;
      }

      id = R.id.agency_extras_title;
      TextView agencyExtrasTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyExtrasTitle == null) {
        break missingId;
      }

      id = R.id.agency_free_service_details;
      TextView agencyFreeServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (agencyFreeServiceDetails == null) {
        break missingId;
      }

      id = R.id.agency_free_service_title;
      TextView agencyFreeServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyFreeServiceTitle == null) {
        break missingId;
      }

      id = R.id.agency_info_price_details;
      TextView agencyInfoPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (agencyInfoPriceDetails == null) {
        break missingId;
      }

      id = R.id.agency_info_price_title;
      TextView agencyInfoPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyInfoPriceTitle == null) {
        break missingId;
      }

      id = R.id.agency_info_schedule_details;
      TextView agencyInfoScheduleDetails = ViewBindings.findChildViewById(rootView, id);
      if (agencyInfoScheduleDetails == null) {
        break missingId;
      }

      id = R.id.agency_info_schedule_title;
      TextView agencyInfoScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyInfoScheduleTitle == null) {
        break missingId;
      }

      id = R.id.agency_website_details;
      TextView agencyWebsiteDetails = ViewBindings.findChildViewById(rootView, id);
      if (agencyWebsiteDetails == null) {
        break missingId;
      }

      id = R.id.agency_website_title;
      TextView agencyWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyWebsiteTitle == null) {
        break missingId;
      }

      // The cast to ScrollView comes only after all ten lookups, so a root of another type still
      // gets its children checked first and then throws ClassCastException.
      return new FragmentAgencyDetailsBinding((ScrollView) rootView, agencyExtrasDetails,
          agencyExtrasTitle, agencyFreeServiceDetails, agencyFreeServiceTitle, agencyInfoPriceDetails,
          agencyInfoPriceTitle, agencyInfoScheduleDetails, agencyInfoScheduleTitle, agencyWebsiteDetails,
          agencyWebsiteTitle);
    }
    // The resource name has the package:type/entry form, so the message shows the full id of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
