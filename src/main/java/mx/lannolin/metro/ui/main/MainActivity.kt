package mx.lannolin.metro.ui.main

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.michaelflisar.changelog.ChangelogBuilder
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.ActivityMainBinding
import mx.lannolin.metro.device.adapters.factories.AdsFactory
import mx.lannolin.metro.device.preferences.PreferencesManager
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.base.BaseAppCompatActivity
import mx.lannolin.metro.ui.main.home.HomeFragment
import mx.lannolin.metro.ui.main.home.cdmx.HomeCDMXFragment
import mx.lannolin.metro.ui.main.home.cdmx.HomeNYCFragment
import androidx.drawerlayout.widget.DrawerLayout

class MainActivity : BaseAppCompatActivity(), LifecycleOwner {
    companion object {
        /**
         * Etiqueta identificativa en los logs de la clase
         */
        private const val TAG = "MainActivity"

        /**
         * Umbral de visitas para mostrar mensaje de calificación
         */
        private const val THRESHOLD = 75
    }

    /**
     * Binding de la actividad
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * ViewModel de la actividad principal
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Configuración a utilizar en la vista principal
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    private val preferences by lazy { PreferencesManager(this) }

    /**
     * Fábrica del adapter para mostrar los anuncios
     */
    private var adFactory: AdsFactory? = null

    /**
     * Método que se ejecuta al arrancar la actividad
     * @param savedInstanceState Bundle: Bundle con datos importantes guardados en una sesión previa
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(
            this,
            MainViewModelFactory(this, App.region)
        ).get(MainViewModel::class.java)

        val drawerLayout: DrawerLayout = findViewById(R.id.root_container)
        val navView: NavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.container)

        // Both destinations are top level, so the toolbar shows the drawer icon on them instead of
        // an up arrow. The fallback returns false so that onSupportNavigateUp falls through to the
        // parent class.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                findNavigatonIdHome(),
                R.id.action_nav_route_select_stations
            )
        ).setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { return@setFallbackOnNavigateUpListener false }
            .build()

        val navInflater = navController.navInflater

        // The graph is inflated by hand so the start destination can be changed per region before
        // setGraph. Any other region keeps the start destination defined in the graph.
        val graph = navInflater.inflate(R.navigation.mobile_navigation)
        when (App.region) {
            Region.CDMX -> {
                graph.setStartDestination(R.id.nav_home_cdmx)
            }
            Region.NYC -> {
                graph.setStartDestination(R.id.nav_home_nyc)
            }
            else -> {
            }
        }
        navController.setGraph(graph)

        // This must run after setGraph, because the action bar and drawer are bound to the
        // controller's current graph.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        viewModel.issues().observe(this) { areIssuesFound ->
            RTWWLog.d(TAG, "issues obtenidos correctamente = $areIssuesFound")
        }

        shouldShowChangelog()

        adFactory = AdsFactory(this)
        // The adapter may be null, so both ad loads are skipped when there is none.
        adFactory?.adapter?.loadBannerAd(findViewById(R.id.container_add))
        adFactory?.adapter?.loadInterstitialAd()
    }

    override fun onResume() {
        super.onResume()
        shouldShowInAppReview()
    }

    /**
     * Método para determinar el nombre del fragment a utilizar según la región
     * @return String: El nombre del fragment para la región seleccionada por el usuario
     */
    private fun findHomeRegionFragmentName(): String? {
        return when (App.region) {
            Region.CDMX -> HomeCDMXFragment::class.java.canonicalName
            Region.NYC -> HomeNYCFragment::class.java.canonicalName
            else -> HomeFragment::class.java.canonicalName
        }
    }

    /**
     * Método para determinar el ID de navegación del fragment a utilizar según la región
     * @return Int: El ID del Nagivation a utilizar
     */
    private fun findNavigatonIdHome(): Int {
        return when (App.region) {
            Region.CDMX -> R.id.nav_home_cdmx
            Region.NYC -> R.id.nav_home_nyc
            else -> R.id.nav_home
        }
    }

    /**
     * Counts resumes rather than launches. The review is requested only when the counter is
     * exactly THRESHOLD, and the counter then starts over, so the prompt comes back only after
     * another full run of resumes.
     */
    private fun shouldShowInAppReview() {
        when {
            // This equality check has to come before the >= branch; with the two swapped, a
            // counter of THRESHOLD would be reset without the review ever being shown.
            preferences.inApReview == THRESHOLD -> {
                preferences.incrementInAppReview()
                showInAppReview()
            }
            // Reached on the resume after the review was shown (THRESHOLD + 1), or with any larger
            // stored value, and starts the count over.
            preferences.inApReview >= THRESHOLD -> {
                preferences.resetInAppReview()
            }
            else -> preferences.incrementInAppReview()
        }
    }

    private fun showInAppReview() {
        val context = this
        // Without Google Play Services there is no review flow, and the counter has already moved
        // past THRESHOLD, so this round is skipped.
        if (DeviceUtils.hasGooglePlayServices(context)) {
            RTWWLog.d(TAG, "Voy a mostrar el inAppreview")
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener {
                        RTWWLog.d(TAG, "InAppReview successful")
                    }
                } else {
                    RTWWLog.d(TAG, "InAppReview unsuccessful")
                    // If the review flow cannot be obtained, the counter starts over instead of
                    // retrying on the next resume.
                    preferences.resetInAppReview()
                }
            }
        }
    }

    /**
     * Método que se ejecuta al seleccionar algún item del menu de la actividad
     * @param item MenuItem: Item seleccionado por el usuario
     * @return Boolean: El resultado de la clase padre
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Método para acceder al arrow back del action bar al activar el drawer
     * @return Boolean: True si el navController regresa al destino previo
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.container)
        // At a top-level destination, navigateUp opens the drawer instead of going back.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }


    /**
     * Método que verifica si se debe de mostrar el cambiolog
     */
    private fun shouldShowChangelog() {
        // The dialog appears once whenever the stored value differs from 360. Saving 360
        // afterwards keeps it from showing on later launches.
        if (preferences.lastVersionApp != 360) {
            showChangelog()
            preferences.saveLastVersionApp(360)
        }
    }

    /**
     * Método para mostrar el changelog
     */
    private fun showChangelog() {
        ChangelogBuilder()
            .withMinVersionToShow(327)
            .withTitle(getString(R.string.common_changelog))
            .withOkButtonLabel(getString(R.string.common_close))
            .withRateButton(true)
            .withRateButtonLabel(getString(R.string.common_rate)) // the text you want to show on the button
            .buildAndShowDialog(this, true)
    }
}
