/*
 * Lets the user build a route on a screen that inflates its view binding and shows the toolbar
 * with an up arrow. It creates the activity-scoped CreateRouteViewModel and loads a banner ad.
 * Presses on the up arrow are treated as a back press.
 */
package mx.lannolin.metro.ui.route

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.ActivityCreateRouteBinding
import mx.lannolin.metro.device.adapters.AdsAdapter
import mx.lannolin.metro.device.adapters.factories.AdsFactory
import mx.lannolin.metro.ui.base.BaseAppCompatActivity

class CreateRouteActivity : BaseAppCompatActivity() {

    private lateinit var calculateRouteViewModel: CreateRouteViewModel
    private lateinit var binding: ActivityCreateRouteBinding
    private var adBannerFactory: AdsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateRouteBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The model is stored under this activity, so any fragment that requests it with the
        // activity as owner gets this same instance.
        calculateRouteViewModel = ViewModelProviders
            .of(
                this,
                CreateRouteViewModelFactory(this, App.region)
            )
            .get(CreateRouteViewModel::class.java)

        // Create adBanner
        adBannerFactory = AdsFactory(this).adapter
        // If the factory returns no adapter, no banner is loaded and the container stays as
        // inflated.
        adBannerFactory?.loadBannerAd(binding.containerAdd)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves exactly like back; returning true marks the item handled so the
        // base class does not process it again.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
