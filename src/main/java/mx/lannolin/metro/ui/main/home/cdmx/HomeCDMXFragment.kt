/*
 * Home screen for Region.CDMX with one logo tile per transit service; tapping a tile opens that
 * service's line or bike screen. onCreateView inflates the view binding. onViewCreated fills each
 * tile's ImageView from a file in the region's resources folder. onActivityCreated then creates
 * the HomeViewModel and attaches the click listeners. Most tiles pass a short agency id to
 * openLines, which looks the agency up through the view model before opening its lines.
 */
package mx.lannolin.metro.ui.main.home.cdmx

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import mx.lannolin.metro.App
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.databinding.CdmxFragmentBinding
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.extensions.openBikes
import mx.lannolin.metro.ui.extensions.openLinesActivity
import mx.lannolin.metro.ui.helpers.ImageUtils
import mx.lannolin.metro.ui.main.home.HomeViewModel
import mx.lannolin.metro.ui.main.home.HomeViewModelFactory
import mx.lannolin.metro.ui.news.NewsActivity
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

class HomeCDMXFragment : Fragment() {

    /**
     * Holds the binding only while the view exists: it is set in onCreateView and cleared in
     * onDestroyView, so every use goes through a null-safe call.
     */
    private var _binding: CdmxFragmentBinding? = null
    private lateinit var viewModel: HomeViewModel

    /**
     * Fixed region passed to the line and bike screens; image paths and the view model use
     * App.region instead.
     */
    private val location = Region.CDMX

    companion object {
        val TAG = "HomeCDMXFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is stored before its root is returned, so onViewCreated and
        // onActivityCreated can reach the views.
        val binding = CdmxFragmentBinding.inflate(layoutInflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        AnalitycsHelper.logScreen(this::class.java.simpleName, context)
        // When the fragment has no context this whole block is skipped, and every tile keeps its
        // layout default.
        context?.let {
            // Each path is the region's resources folder, a slash and a fixed file name; the
            // folder is looked up again for every tile.
            val metroImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_metro.obj"
            val mbImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_mb.obj"
            val subImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_sub.obj"
            val tlImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_tl.obj"
            val ecoImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_eco.obj"
            val troleImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_trole.obj"
            val rtpImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_rtp.obj"
            val ccImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_cc.obj"
            val mexibusImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_mxb.obj"
            val mexicableImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_mxc.obj"
            val terminalImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_ter.obj"
            val pumabusImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_pmb.obj"
            val cableImage = App.region.getResourcesFolder(it)+"/"+"cdmx_logo_cable.obj"

            // Every tile follows the same pattern: the image is applied only if the binding, the
            // view and the drawable returned by ImageUtils.getImage are all non-null; a null
            // drawable leaves the tile unchanged.
            _binding?.imgMetro?.let { view -> ImageUtils.getImage(metroImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgSuburbano?.let { view -> ImageUtils.getImage(subImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgTrenLigero?.let { view -> ImageUtils.getImage(tlImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgMetrobus?.let { view -> ImageUtils.getImage(mbImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgEcobici?.let { view -> ImageUtils.getImage(ecoImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgTrolebus?.let { view -> ImageUtils.getImage(troleImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgRtp?.let { view -> ImageUtils.getImage(rtpImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgAutobuses?.let { view -> ImageUtils.getImage(ccImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgMexibus?.let { view -> ImageUtils.getImage(mexibusImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgMexicable?.let { view -> ImageUtils.getImage(mexicableImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgTerminal?.let { view -> ImageUtils.getImage(terminalImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgPumabus?.let { view -> ImageUtils.getImage(pumabusImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }

            _binding?.imgCable?.let { view -> ImageUtils.getImage(cableImage)?.let { it ->
                setBackground(
                    view, it
                )
            } }
        }

    }

    private fun setBackground(view: ImageView, drawable: Drawable) {
        // From API 23 (M) the drawable becomes the image content; on older versions
        // ImageUtils.getRoundImage makes a rounded copy, which is set as the view background
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setImageDrawable(drawable)
        } else {
            view.background = ImageUtils.getRoundImage(drawable, context?.resources)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is assigned before any listener below is registered, so openLines, which
        // is only reached from those listeners, always finds it initialized.
        viewModel =
            ViewModelProviders.of(
                this,
                HomeViewModelFactory(
                    requireContext(),
                    App.region
                )
            ).get(HomeViewModel::class.java)

        // Each container maps to an agency id string that openLines passes to findAgencyLive.
        _binding?.containerMetro?.setOnClickListener { openLines("METRO") }
        _binding?.containerMb?.setOnClickListener { openLines("MB") }
        _binding?.containerSub?.setOnClickListener { openLines("SUB") }
        _binding?.containerTl?.setOnClickListener { openLines("TL") }
        // Ecobici skips the lookup and opens the bike screen with an Agency built here from
        // literal values.
        _binding?.containerEco?.setOnClickListener { openBikes(location, Agency(0, "ECO", "Ecobici")) }
        _binding?.containerTrole?.setOnClickListener { openLines("TROLE") }
        _binding?.containerCc?.setOnClickListener { openLines("CC") }
        _binding?.containerRtp?.setOnClickListener { openLines("RTP") }
        _binding?.containerMexibus?.setOnClickListener { openLines("MXB") }
        _binding?.containerMexicable?.setOnClickListener { openLines("MXC") }
        _binding?.containerTerminal?.setOnClickListener { openLines("TER") }
        _binding?.containerPumabus?.setOnClickListener { openLines("PMB") }
        // News does not use the view model; it starts NewsActivity from the host activity.
        _binding?.containerNews?.setOnClickListener {
            val intent = Intent(activity, NewsActivity::class.java)
            activity?.startActivity(intent)
        }
        _binding?.containerCable?.setOnClickListener { openLines("CABLE") }
    }

    /**
     * Looks up the agency and its app config for the given id, then opens the lines screen once
     * the data arrives.
     */
    private fun openLines(agencyId: String) {
        RTWWLog.d(TAG, "Buscando la lista de rutas de la agencia. $agencyId")
        // The observer is bound to viewLifecycleOwner, so it stops receiving once the view is
        // destroyed. Each emitted value is split into the agency and its nullable config, and
        // every emission opens the lines screen.
        viewModel.findAgencyLive(agencyId).observe(viewLifecycleOwner) { (agency: Agency, config: AgencyAppConfig?) ->
            openLinesActivity(agency, config, location)
        }
    }

}
