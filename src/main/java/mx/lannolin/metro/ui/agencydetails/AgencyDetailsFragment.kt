/*
 * Shows one transit agency's schedule, price, free-service, extras and website details on a single
 * screen. onCreate reads the Agency and AgencyAppConfig, and onViewCreated then takes one of two
 * paths. If the config's linesMenu is not "menu_3", it shows an alert and goes back. Otherwise it
 * fills each section from a string resource whose name region.agencyConf gives for the agency id.
 * All text passes through Utils.tweetToHTML and Html.fromHtml, and views are touched only through
 * the binding held between onCreateView and onDestroyView.
 */
package mx.lannolin.metro.ui.agencydetails

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.databinding.FragmentAgencyDetailsBinding
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.utils.Utils
import mx.lannolin.metro.ui.extensions.alert

class AgencyDetailsFragment : Fragment() {
    /**
     * Set to null in onDestroyView. Every use goes through ?. so that a call made after the view
     * is gone changes nothing.
     */
    private var _binding: FragmentAgencyDetailsBinding? = null

    private var agency: Agency? = null
    private var agencyAppConfig: AgencyAppConfig? = null

    /**
     * Read once, when the fragment is constructed. All four section lookups use this same region.
     */
    private val region = App.region

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAgencyDetailsBinding.inflate(layoutInflater, container, false)
        _binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance hands them in the arguments; as a navigation destination they come in the
        // activity's extras.
        val extras = arguments ?: requireActivity().intent.extras
        // as? gives null when the key is absent or holds another type. With a null agency,
        // onViewCreated skips the let block, and the layout's own text stays.
        agency = extras?.get(PARAM_AGENCY) as? Agency
        agencyAppConfig = extras?.get(PARAM_AGENCY_APP_CONFIG) as? AgencyAppConfig
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with onCreateOptionsMenu, which clears the menu, so this screen shows no options
        // items.
        setHasOptionsMenu(true)

        // A null config does not trigger the alert, so the screen still fills from the agency.
        // Only a present config with a different linesMenu stops here, and the return keeps the
        // sections from being filled.
        if (agencyAppConfig != null && agencyAppConfig!!.linesMenu != LINES_MENU_3) {

            alert(
                this,
                title = getString(R.string.common_ops),
                message = getString(R.string.agency_info_error),
                positiveButtonText = getString(R.string.common_OK)) {
                // Runs when OK is pressed and leaves the screen.
                activity?.onBackPressed()
            }
            return
        }
        agency?.let { agency ->
            _binding?.agencyInfoScheduleTitle?.text =
                Html.fromHtml(Utils.tweetToHTML(getString(R.string.agency_info_schedule_details)))
            _binding?.agencyInfoPriceTitle?.text =
                Html.fromHtml(Utils.tweetToHTML(getString(R.string.agency_info_price_details)))
            _binding?.agencyFreeServiceTitle?.text =
                Html.fromHtml(Utils.tweetToHTML(getString(R.string.agency_free_service_details)))
            _binding?.agencyExtrasTitle?.text =
                Html.fromHtml(Utils.tweetToHTML(getString(R.string.agency_extras_service_details)))
            _binding?.agencyWebsiteTitle?.text =
                Html.fromHtml(Utils.tweetToHTML(getString(R.string.agency_website_title)))

            // Each section is hidden only when a resource name is given but no string is found. If
            // agencyConf is null or scheduleResource returns null, the title and details keep
            // their layout text and stay visible. The same rule holds for price, free service and
            // extras below.
            region.agencyConf?.let { agencyConf ->
                agencyConf.scheduleResource(agency.agencyId, region)?.let { s ->
                    getStringResourceByName(s, context)?.let {
                        _binding?.agencyInfoScheduleDetails?.text = Html.fromHtml(Utils.tweetToHTML(it))
                    } ?: run {
                        _binding?.agencyInfoScheduleDetails?.visibility = View.GONE
                        _binding?.agencyInfoScheduleTitle?.visibility = View.GONE
                    }
                }
            }

            region.agencyConf?.let { agencyConf ->
                agencyConf.priceResource(agency.agencyId, region)?.let { s ->
                    getStringResourceByName(s, context)?.let {
                        _binding?.agencyInfoPriceDetails?.text = Html.fromHtml(Utils.tweetToHTML(it))
                    } ?: run {
                        _binding?.agencyInfoPriceDetails?.visibility = View.GONE
                        _binding?.agencyInfoPriceTitle?.visibility = View.GONE
                    }
                }
            }
            region.agencyConf?.let { agencyConf ->
                agencyConf.freeResource(agency.agencyId, region)?.let { s ->
                    getStringResourceByName(s, context)?.let {
                        _binding?.agencyFreeServiceDetails?.text = Html.fromHtml(Utils.tweetToHTML(it))
                    } ?: run {
                        _binding?.agencyFreeServiceTitle?.visibility = View.GONE
                        _binding?.agencyFreeServiceDetails?.visibility = View.GONE
                    }
                }
            }
            region.agencyConf?.let { agencyConf ->
                agencyConf.extrasResource(agency.agencyId, region)?.let { s ->
                    getStringResourceByName(s, context)?.let {
                        _binding?.agencyExtrasDetails?.text = Html.fromHtml(Utils.tweetToHTML(it))
                    } ?: run {
                        _binding?.agencyExtrasTitle?.visibility = View.GONE
                        _binding?.agencyExtrasDetails?.visibility = View.GONE
                    }
                }
            }

            // The website section starts hidden and is shown only for a non-empty url.
            _binding?.agencyWebsiteTitle?.visibility = View.GONE
            _binding?.agencyWebsiteDetails?.visibility = View.GONE

            if (agency.url.isNotEmpty()) {
                _binding?.agencyWebsiteDetails?.text = Html.fromHtml(Utils.tweetToHTML(agency.url))
                // Lets the links in the converted HTML respond to taps.
                _binding?.agencyWebsiteDetails?.movementMethod = LinkMovementMethod.getInstance()
                _binding?.agencyWebsiteTitle?.visibility = View.VISIBLE
                _binding?.agencyWebsiteDetails?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns null for a null context or an unknown name. getIdentifier gives 0 when no string of
     * that name exists in the app package, and getString(0) throws NotFoundException, which is
     * logged here. For example, a name with no matching resource gives id 0, then the exception,
     * then null, so the caller hides that section.
     */
    private fun getStringResourceByName(aString: String, context: Context?): String? {
        var string: String? = null
        if (null != context) {
            try {
                val packageName = context.packageName
                val resId = context.resources.getIdentifier(aString, "string", packageName)
                string = context.getString(resId)
            } catch (ex: Resources.NotFoundException) {
                RTWWLog.e(TAG, "No resource string found for $aString")
            }
        }
        return string
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes the items added to the menu before this point, leaving the menu empty for this
        // screen.
        menu.clear()
    }

    companion object {
        private const val TAG = "AgencyDetailsFragment"
        /**
         * These key strings must match between newInstance and onCreate. The value of this
         * constant need not match its name.
         */
        private const val PARAM_AGENCY = "param_agency_name"
        private const val PARAM_AGENCY_APP_CONFIG = "param_agency_app_config"
        private const val LINES_MENU_3 = "menu_3"

        @JvmStatic
        fun newInstance(agency: Agency, agencyAppConfig: AgencyAppConfig): AgencyDetailsFragment {
            val fragment = AgencyDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_AGENCY, agency)
            bundle.putParcelable(PARAM_AGENCY_APP_CONFIG, agencyAppConfig)
            fragment.arguments = bundle
            return fragment
        }
    }
}
