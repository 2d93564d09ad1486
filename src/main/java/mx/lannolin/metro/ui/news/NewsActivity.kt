/*
 * Hosts the news screens in one container. It starts with NewsFragment and switches to
 * CreateNewFragment from the toolbar menu. The create screen is pushed onto the back stack, so the
 * custom back indicator, the home item and system back all pop it before leaving the activity.
 */
package mx.lannolin.metro.ui.news

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import mx.lannolin.metro.R
import mx.lannolin.metro.databinding.NewsActivityBinding
import mx.lannolin.metro.ui.base.BaseAppCompatActivity
import mx.lannolin.metro.ui.extensions.capitalizeWords

class NewsActivity : BaseAppCompatActivity() {

    private lateinit var binding: NewsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the view binding
        binding = NewsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // that was showing, and replacing it here would discard that fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, NewsFragment.newInstance())
                .commit()
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(true)
        }
        binding.activityIndicator.setOnClickListener{
            onBackPressed()
        }
        val title = capitalizeWords(getString(R.string.menu_news))
        binding.activityTitle.text = title
    }

    private fun showCreateNews() {
        // addToBackStack makes back return to the list instead of closing the activity.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CreateNewFragment.newInstance())
            .addToBackStack(TAG).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.news_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.create_new -> {
                Log.d(TAG, "Click on create new")
                showCreateNews()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With an empty back stack, back finishes the activity as usual. Otherwise only the top
        // transaction is undone, so from the create screen it returns to NewsFragment.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    companion object {
        private val TAG = "NewsActivity"
    }
}
