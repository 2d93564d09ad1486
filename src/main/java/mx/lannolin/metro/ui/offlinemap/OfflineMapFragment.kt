package mx.lannolin.metro.ui.offlinemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import kotlin.jvm.JvmStatic
import java.io.File
import androidx.fragment.app.Fragment
import mx.lannolin.metro.App
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.databinding.FragmentOfflineMapBinding
import mx.lannolin.metro.ui.lines.LinesActivity
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

private const val ARG_PARAM_AGENCY = "param_map_agency"

class OfflineMapFragment : Fragment() {

    private var _binding: FragmentOfflineMapBinding? = null

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Inflate any views for the fragment from the given XML.
     * @param inflater [LayoutInflater] used to convert XML definition into a views tree
     * @param container ViewGroup? The merge layout
     * @param savedInstanceState Bundle? not used
     * @return View The View from the Fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOfflineMapBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Called when the View previously created by onCreateView has been detached from the fragment.
     * The next time the fragment needs to be displayed, a new View will be created.
     */

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree. Using binding after this throws.
        _binding = null
    }

    /**
     * Let the Fragment know that it can use a Menu
     * @param savedInstanceState Bundle? not used
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Called when the Fragment instance's View is created
     * @param view View from the Fragment to be initialized
     * @param savedInstanceState Bundle? not used
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The agency comes from the hosting activity's intent extras. The cast throws if that
        // extra is missing or is not an Agency.
        val agency = requireActivity().intent.extras?.get("param_agency_name") as Agency
        AnalitycsHelper.Events.logScreen(javaClass.simpleName, context)
        binding.mapWebView?.webViewClient = WebViewClient()
        binding.mapWebView?.settings?.builtInZoomControls = true
        binding.mapWebView?.settings?.displayZoomControls = false
        binding.mapWebView?.settings?.defaultZoom = WebSettings.ZoomDensity.MEDIUM
        binding.mapWebView?.settings?.loadWithOverviewMode = true
        binding.mapWebView?.settings?.useWideViewPort = true
        binding.mapWebView?.settings?.setSupportZoom(true)
        binding.mapWebView?.settings?.allowContentAccess = true
        binding.mapWebView?.settings?.allowFileAccess = true
        // The page starts at 50 percent scale. Overview mode and wide viewport fit it to the
        // screen width.
        binding.mapWebView?.setInitialScale(50)
        binding.fabZoomOut?.setOnClickListener {
            // The listeners read _binding instead of binding, so a click after onDestroyView does
            // nothing instead of throwing.
            _binding?.mapWebView?.zoomOut()
        }
        binding.fabZoomIn?.setOnClickListener {
            _binding?.mapWebView?.zoomIn()
        }
        val region = App.region
        // The page is the region's map folder plus the agency id with ".html", read through a file
        // URL. File access is enabled above for this.
        binding.mapWebView?.loadUrl("file:///${region.getMapFolder(requireContext())}${File.separator}${agency.agencyId}.html")

        // The LinesActivity toolbar is shown only when the back stack is empty or there is no
        // fragment manager.
        if (fragmentManager?.backStackEntryCount ?: 0 == 0) {
            (activity as? LinesActivity)?.showToolbar(true)
        }
        AnalitycsHelper.Events.logOfflineMap(App.region, agency, context)
    }

    /**
     * Called to have the fragment instantiate its menu items.
     * @param menu Menu—The options menu in which you place your items.
     * @param inflater MenuInflater—The inflater used to inflate the menu instance with menu resources.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing the menu drops items added by the activity or other fragments, so none show
        // over the map.
        menu.clear()
    }

    companion object {
        /**
         * Method that creates a new instance of the [OfflineMapFragment] class.
         * @param mapAgency String parameter with the desired agency to be shown
         * @return OfflineMapFragment Created object instance
         */
        @JvmStatic
        fun newInstance(mapAgency: String) =
                OfflineMapFragment().apply {
                    arguments = Bundle().apply {
                        // The agency string is stored under ARG_PARAM_AGENCY in the fragment
                        // arguments.
                        putString(ARG_PARAM_AGENCY, mapAgency)
                    }
                }
    }
}
