/*
 * Shows the about screen. It inflates the view binding, installs the layout toolbar as the action
 * bar, turns the activityIndicator view into a back control, sets a capitalized title and makes
 * links in the content text clickable.
 */
package mx.lannolin.metro.ui.about

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.ActivityAboutBinding
import mx.lannolin.metro.ui.extensions.capitalizeWords

class AboutActivity : AppCompatActivity() {

    // Build data binding
    private lateinit var binding : ActivityAboutBinding

    //region LIFECYCLE
    //*******************************************************************************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set here before setContentView and before any binding view is used,
        // because it is lateinit.
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The built-in up arrow is kept hidden, and activityIndicator below handles going back
        // instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.activityIndicator.setOnClickListener {
            onBackPressed()
        }
        binding.activityTitle.text = getString(R.string.menu_about).capitalizeWords()
        // Without LinkMovementMethod, links in content_text would show but would not respond to
        // taps.
        findViewById<TextView>(R.id.content_text).movementMethod = LinkMovementMethod.getInstance()
    }
    //*******************************************************************************************
    //endregion
}
