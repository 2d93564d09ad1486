/*
 * Shows a grid of transport logos for the region. onCreateView inflates the binding and keeps it
 * in _binding. onViewCreated builds twelve file paths under App.region's resource folder, reads
 * each one with ImageUtils.getImage, and puts the result on its matching ImageView through
 * setBackground. The view model is only created in onActivityCreated, and openLines observes on
 * viewLifecycleOwner. So openLines must run after onActivityCreated and before onDestroyView.
 */
package mx.lannolin.metro.ui.main.home.cdmx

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
import mx.lannolin.metro.databinding.NycFragmentBinding
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.extensions.openLinesActivity
import mx.lannolin.metro.ui.helpers.ImageUtils
import mx.lannolin.metro.ui.main.home.HomeViewModel
import mx.lannolin.metro.ui.main.home.HomeViewModelFactory
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

/**
 * Esta clase se encarga de renderizar el fragment principal.
 */
class HomeNYCFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window. Every
     * use below goes through ?. and simply skips the work when the view is gone.
     */
    private var _binding: NycFragmentBinding? = null

    /**
     * View Model para obtener los datos de las rutas.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Passed to openLinesActivity with each agency result. It is always CDMX, whatever App.region
     * holds.
     */
    private val location = Region.CDMX


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // Uses the fragment's own layoutInflater rather than the inflater parameter. attachToParent
       // is false because the fragment manager adds the returned root to container itself.
       val binding = NycFragmentBinding.inflate(layoutInflater, container, false)
       _binding = binding

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be collected while the fragment object stays
        // alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen name is the simple name of the runtime class, here "HomeNYCFragment".
        AnalitycsHelper.logScreen(this::class.java.simpleName, this.context)

        // A detached fragment has no context, and in that case none of the logos are loaded.
        context?.let { cntxt ->
            val metroLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_metro.obj"
            // Each path is the region's resource folder plus a fixed file name; a folder of "/a/b"
            // gives "/a/b/cdmx_logo_mb.obj".
            val mbLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_mb.obj"
            val subLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_sub.obj"
            val tlLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_tl.obj"
            val ecoLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_eco.obj"
            val troleLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_trole.obj"
            val rtpLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_rtp.obj"
            val ccLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_cc.obj"
            val mxbLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_mxb.obj"

            val mxcLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_mxc.obj"
            val terLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_ter.obj"


            val pmbLogo = App.region.getResourcesFolder(cntxt) + "/cdmx_logo_pmb.obj"
            App.region.getResourcesFolder(cntxt)


            // Every block below follows this pattern: take the view from the binding, read the
            // file with ImageUtils.getImage, and leave the view unchanged when either one is null.
            _binding?.imgMetro?.let { img ->
                val image = ImageUtils.getImage(metroLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgSuburbano?.let { img ->
                val image = ImageUtils.getImage(subLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgTrenLigero?.let { img ->
                val image = ImageUtils.getImage(tlLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgMetrobus?.let { img ->
                val image = ImageUtils.getImage(mbLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgEcobici?.let { img ->
                val image = ImageUtils.getImage(ecoLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgTrolebus?.let { img ->
                val image = ImageUtils.getImage(troleLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgRtp?.let { img ->
                val image = ImageUtils.getImage(rtpLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            // The Autobuses view takes its image from the cdmx_logo_cc.obj file.
            _binding?.imgAutobuses?.let { img ->
                val image = ImageUtils.getImage(ccLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgMexibus?.let { img ->
                val image = ImageUtils.getImage(mxbLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgMexicable?.let { img ->
                val image = ImageUtils.getImage(mxcLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgTerminal?.let { img ->
                val image = ImageUtils.getImage(terLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

            _binding?.imgPumabus?.let { img ->
                val image = ImageUtils.getImage(pmbLogo)
                image?.let {
                    setBackground(img, image)
                }
            }

        }
    }

    /**
     * On API 23 and above the drawable becomes the image content. Below that it is passed through
     * ImageUtils.getRoundImage and set as the background, with null resources if the fragment has
     * no context.
     */
    private fun setBackground(view: ImageView, drawable: Drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setImageDrawable(drawable)
        }else {
            view.background = ImageUtils.getRoundImage(drawable, context?.resources)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory receives the context and App.region, and the instance is scoped to this
        // fragment. viewModel is lateinit, so any use before this line throws
        // UninitializedPropertyAccessException.
        viewModel = ViewModelProviders.of(this, HomeViewModelFactory(requireContext(), App.region)).get(HomeViewModel::class.java)
    }

    private fun openLines(agencyId: String) {

        RTWWLog.d(TAG, "Buscando la lista de rutas de la agencia. $agencyId")
        // Each emission opens the lines screen with the pair's first and second values plus
        // location. Because the observer is tied to viewLifecycleOwner, calling this while no view
        // exists throws.
        viewModel.findAgencyLive(agencyId)
                .observe(viewLifecycleOwner, { result -> openLinesActivity(result.first
                        ,result.second, location
                )})
    }

    companion object {
        /**
         * Log tag used by RTWWLog.d in openLines.
         */
        val TAG = "HomeCDMXFragment"
    }
}
