/*
 * Hosts the bike screens for an agency passed in the intent, and gets the base class's message
 * alerts. onCreate titles the screen from the agency name and makes the toolbar the action bar. It
 * then links that bar to the navigation host in container, and routes both the up arrow and the
 * home item back.
 */
package mx.lannolin.metro.ui.bikes

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.databinding.BikesActivityBinding
import mx.lannolin.metro.ui.base.BaseAppCompatActivity
import mx.lannolin.metro.ui.extensions.capitalizeWords

class BikesActivity : BaseAppCompatActivity() {

    /* Binding */
    private lateinit var binding: BikesActivityBinding

    /* UI */
    private lateinit var navigationController: NavController

    /* Lifecycle Functions */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BikesActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // The safe cast gives null if the extra is missing or is not an Agency, and then both
        // titles are null.
        val agency = intent.getParcelableExtra<Parcelable>(PARAM_AGENCY) as? Agency

        binding.activityIndicator.setOnClickListener { onBackPressed() }
        // This runs before the toolbar becomes the action bar, so it applies to whichever bar was
        // attached at that moment.
        supportActionBar?.title = agency?.name?.capitalizeWords()
        binding.activityTitle.text = agency?.name?.capitalizeWords()

        // Prepare navigation stuff
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // Get navigation controller & setup tool bar
        navigationController = findNavController(R.id.container)
        // From here on, the action bar title and up arrow follow the current navigation
        // destination.
        NavigationUI.setupActionBarWithNavController(this, navigationController)
    }

    /**
     * Up moves back within the navigation graph rather than leaving the activity.
     */
    override fun onSupportNavigateUp() = navigationController.navigateUp()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home is handled as a back press, and returning true stops further handling of the
            // item.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object{
        /**
         * Intent extra keys; PARAM_AGENCY holds the Agency read in onCreate.
         */
        val PARAM_LOCATION = "param_location"
        val PARAM_AGENCY = "param_agency"
    }
}
