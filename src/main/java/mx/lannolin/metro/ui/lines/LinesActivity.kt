/*
 * Hosts one transit agency's screens behind a bottom navigation bar of four navigation graphs, and
 * adds toolbar search over stations. onCreate reads the agency and its optional config from the
 * intent, builds the view model, observes its loading, issues and agency LiveData, and then asks
 * it to load agencies. The loaded agencies become selectable pairs in a horizontal list, and the
 * same list filters every station search. Each keystroke re-registers one observer on the view
 * model's stations, which attaches issues and rebuilds the results. Tapping a result navigates
 * through the current tab's NavController, which is only set once setupBottomNavigationBar has
 * run.
 */
package mx.lannolin.metro.ui.lines

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import mx.lannolin.metro.App
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.databinding.ActivityLinesBinding
import mx.lannolin.metro.device.adapters.factories.AdsFactory
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.extensions.entities.name
import mx.lannolin.metro.ui.base.BaseAppCompatActivity
import mx.lannolin.metro.ui.extensions.capitalizeWords
import mx.lannolin.metro.ui.extensions.openMainActivity
import mx.lannolin.metro.ui.extensions.setupWithNavController
import mx.lannolin.metro.ui.menu.MenuFactory
import mx.lannolin.metro.utils.helpers.ViewUtils
import org.apache.commons.lang3.tuple.MutablePair

class LinesActivity : BaseAppCompatActivity(), FragmentManager.OnBackStackChangedListener {
    internal lateinit var binding: ActivityLinesBinding
    /**
     * Each agency and its optional config, paired with a flag that starts true only when the
     * config's searchRouteSelected is the string "true". The adapter and the station search both
     * receive this same list object.
     */
    private var agencyList: List<MutablePair<Pair<Agency, AgencyAppConfig?>, Boolean>>? = null
    /**
     * Emits the NavController of the selected bottom tab. It stays null until
     * setupBottomNavigationBar runs, and until then the safe calls skip navigation.
     */
    internal var currentNavController: LiveData<NavController>? = null
    internal lateinit var viewModel: LinesViewModel
    private var agencyAppConfig: AgencyAppConfig? = null
    /**
     * Holds the last non-empty query, so that a call to searchStations() with no argument can
     * repeat it.
     */
    private var _newText: String? = null
    /**
     * When true, back and the home button open the main activity instead of the default back
     * behaviour.
     */
    var goToMainMenu: Boolean = false
    private var issuesStation: Map<String,List<IssueResponse>?>? = null
    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLinesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // ViewModelProviders scopes the model to this activity, so the same instance survives
        // recreation and keeps its LiveData.
        val viewModelFactory = LinesViewModelFactory(this, App.region)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LinesViewModel::class.java)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // The toolbar must become the support action bar before the supportActionBar calls below,
        // or those safe calls would do nothing.
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)

        // The agency extra is required: if it is missing, this non-null cast throws. The config
        // uses a safe cast and may be null.
        val agency = intent.extras?.get(PARAM_AGENCY) as Agency
        agencyAppConfig = intent.extras?.get(PARAM_AGENCY_APP_CONFIG) as? AgencyAppConfig

        supportActionBar?.title = agency.name.capitalizeWords()

        RTWWLog.d(TAG,"agency $agency")

        binding.activityTitle.text = agency.name.capitalizeWords()

        // On recreation the bottom navigation is instead built in onRestoreInstanceState, after
        // the saved fragment state is back.
        if(savedInstanceState == null){
            setupBottomNavigationBar()
        }

        val adapterMgr = AdsFactory(this).adapter
        adapterMgr.loadBannerAd(binding.containerAdd)

        binding.progressBar.visibility = View.VISIBLE
        viewModel.loading.observe(this, Observer { showLoading(it) })


        // The result is only logged here; the search reads issues from viewModel.issues instead.
        viewModel.findIssues().observe(this, Observer { RTWWLog.d(TAG,"Issues retreive = $it") })

        viewModel.agenciesFullInfo.observe(this, Observer { pairs ->
            run {
                pairs?.let { agenciesList ->
                    agencyList = agenciesList.map { item ->
                        MutablePair(item, item.second?.searchRouteSelected == "true")
                    }
                    with(binding.recyclerAvailablesAgencies) {
                        layoutManager = LinearLayoutManager(context).apply {
                            orientation = LinearLayoutManager.HORIZONTAL
                        }
                        // The adapter's callback reruns the last query, so agency flags apply to
                        // results already on screen.
                        adapter = SearchAgenciesAdapter(agencyList!!) { searchStations() }
                    }
                }
            }
        })
        // Loading starts only after the observers above are registered, so no emission is missed.
        viewModel.loadAgencies()
    }

    fun showLoading(show: Boolean){
        if(show) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routed through onBackPressed so that the goToMainMenu rule also applies to the home
            // button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)

        val item = menu?.findItem(R.id.action_search)
        // Requires action_search in R.menu.main to carry a SearchView as its action view;
        // otherwise this cast throws.
        val searchView = MenuItemCompat.getActionView(item) as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                RTWWLog.d(TAG,"onQueryTextSubmit $query")
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                RTWWLog.d(TAG,"onQueryTextChange $newText")
                // An empty query hides both lists but keeps _newText, so an agency callback can
                // still repeat the earlier search.
                if(newText.isEmpty()){
                    binding.recyclerSearchStations.visibility = View.GONE
                    binding.recyclerAvailablesAgencies.visibility = View.GONE
                    return true
                }
                else {
                    // Each time the stations LiveData emits, this observer fills in each station's
                    // issues and rebuilds the search adapter. The observer is tied to the activity
                    // lifecycle and replaces the one of the previous keystroke.
                    viewModel.stations.removeObservers(this@LinesActivity)
                    viewModel.stations.observe(this@LinesActivity, Observer { stations ->
                        RTWWLog.d(TAG,"searchStations ${stations?.size}")
                        RTWWLog.d(TAG,"searchStations $stations")

                        // Issues grouped by "agency|route|name" to match them with the stations found
                        val issuesByStation = viewModel.issues?.groupBy { "${it.agency.toLowerCase()}|${it.route}|${it.name.toLowerCase()}"  }

                        // Every station's issues are overwritten, and become null when no group
                        // matches. For example, agency "ABC", route "1" and name "X" give the key
                        // "abc|1|x".
                        stations.forEach { stationFound ->
                            stationFound.issues = issuesByStation?.get("${stationFound.agencyId.toLowerCase()}|${stationFound.routeShortName(this@LinesActivity)}|${stationFound.name().toLowerCase()}")
                        }

                        with(binding.recyclerSearchStations){
                            visibility = View.VISIBLE
                            binding.recyclerAvailablesAgencies.visibility = View.VISIBLE
                            this.layoutManager = LinearLayoutManager(this.context)
                            // The adapter gets a mutable copy, so the station list from the
                            // LiveData is not itself changed by it.
                            adapter = SearchAdapter(stations.toMutableList(),
                                    { station -> run{
                                        RTWWLog.d(TAG,"click on item ${station.stopName}-${station.stopId}")

                                        // Click Behaviour
                                        binding.recyclerSearchStations.visibility = View.GONE
                                        binding.recyclerAvailablesAgencies.visibility = View.GONE

                                        // Setting empty text fires onQueryTextChange with "",
                                        // which hides both lists again.
                                        searchView.setQuery("", true)
                                        searchView.clearFocus()
                                        if (!searchView.isIconified) {
                                            searchView.isIconified = true
                                        }

                                        // The station id is passed under PARAM_STATION_ID. If no
                                        // tab controller is set yet, the tap only clears the
                                        // search.
                                        currentNavController?.value?.navigate(R.id.action_trips_bottom_sheet, Bundle().apply { putString(PARAM_STATION_ID, station.stopId) })
                                    }
                                    },
                                    { issues ->
                                        run {
                                            ViewUtils.showStationIssues(issues,this.context)
                                        }
                                    }
                            )
                        }
                    })
                    // This is called after the observer is attached, so the stations this search
                    // produces reach it.
                    searchStations(newText)
                }
                // Returning false leaves the SearchView's own text handling in place.
                return false
            }
        })


        // Opening the search swaps the title for the agency filter list; closing it reverses this.
        searchView.setOnSearchClickListener {
            binding.activityTitle.visibility = View.GONE
            binding.recyclerAvailablesAgencies.visibility = View.VISIBLE
        }
        searchView.setOnCloseListener {
            binding.activityTitle.visibility = View.VISIBLE
            binding.recyclerAvailablesAgencies.visibility = View.GONE
            // Returning false lets SearchView run its default close, which clears and collapses
            // the field.
            false
        }
        searchView.queryHint = getString(R.string.search_station_hint)

        return super.onCreateOptionsMenu(menu)
    }

    private fun searchStations(newText: String? = null){
        // For example, "re" is stored and searched. A later call with null or "" falls back to
        // "re", and with nothing ever stored the method returns without searching.
        if(!newText.isNullOrEmpty())_newText = newText
        val search = _newText ?: return
        viewModel.findStationByTextFilterAgencies(search,agencyList)
    }

    /**
     * {@inheritDoc}
     *
     *
     * In contrast to [.onCreate], the system calls this method after the [Activity.onStart] method,
     * passing it a Bundle containing the activity's previous state, which [.onCreate] does not receive. If
     * there is no saved instance state, method does nothing and `onStart()` proceeds normally.
     *
     *
     *
     * Always call through to the super class's implementation of this method.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This path is taken because onCreate skips the setup whenever saved state exists.
        setupBottomNavigationBar()
    }

    // Delegate the navigation control to the navigation controller
    private fun setupBottomNavigationBar() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Menu items are built from the agency config, which may be null, before the tabs are
        // bound to graphs.
        MenuFactory.createMenu(bottomNavigationView.menu,agencyAppConfig)

        // Four graphs, one per tab: lines, near, map and agency info.
        val navGraphIds = listOf(R.navigation.lines_navigation,R.navigation.near_navigation,R.navigation.map_navigation,
            R.navigation.agency_info_navigation)

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = bottomNavigationView.setupWithNavController(
                navGraphIds = navGraphIds,
                fragmentManager = supportFragmentManager,
                containerId = R.id.container,
                intent = intent
        )

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this, Observer {
            navController -> run {
                setupActionBarWithNavController(navController)
            }
        })

        // Stored so that search results and the Up button can reach whichever tab is selected.
        currentNavController = controller
    }


    override fun onSupportNavigateUp(): Boolean {
        // With no controller yet, Up reports that it was handled and does nothing.
        return currentNavController?.value?.navigateUp() ?: true
    }

    fun showToolbar(isBackShow: Boolean = false){
        // Each call with true sets a new click listener, replacing the previous one, that goes
        // back through onBackPressed.
        if(isBackShow){
            binding.activityIndicator.visibility = View.VISIBLE
            binding.activityIndicator.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
        }
        else binding.activityIndicator.visibility = View.GONE
    }

    fun setToolbarTitle(station: Station?){
        // A null station leaves the current title as it is.
        station?.let { binding.activityTitle.text = it.routeFullName(this) }
    }
    fun setToolbarTitle(text : String?){
        // A null text also leaves the title unchanged.
        text?.let { binding.activityTitle.text = it }
    }

    override fun onBackPressed() {
        if(goToMainMenu){
            openMainActivity()
            // A fade is used instead of the default transition when leaving for the main menu.
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
        } else {
            super.onBackPressed()
        }
    }

    override fun onBackStackChanged() {
        shouldDisplayHomeUp()
    }

    fun shouldDisplayHomeUp() { //Enable Up button only  if there are entries in the back stack
        // Up is enabled only when the back stack holds at least one entry; with zero it is turned
        // off.
        val canback = fragmentManager!=null && fragmentManager.backStackEntryCount > 0
        supportActionBar?.setDisplayHomeAsUpEnabled(canback)
    }

    companion object {
        val TAG = LinesActivity::class.java.simpleName
        /**
         * Intent and bundle keys: onCreate reads PARAM_AGENCY and PARAM_AGENCY_APP_CONFIG, and a
         * search tap sends PARAM_STATION_ID to the trips bottom sheet.
         */
        const val PARAM_AGENCY = "param_agency_name"
        const val PARAM_STATION_ID = "param_station_id"
        const val PARAM_TRIP_ID = "param_trip_id"
        const val PARAM_TO_MAIN_MENU = "param_to_main_menu_id"
        const val PARAM_AGENCY_APP_CONFIG = "param_agency_app_config"
    }
}
