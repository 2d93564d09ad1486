package mx.lannolin.metro.ui.extensions

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives every graph its own NavHostFragment in containerId, so each item of the bar keeps its own
 * back stack. The graph ids must be the menu item ids: selecting an item attaches the host of that
 * graph and detaches the others. The LiveData holds the controller of the selected graph.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()

    // After a recreation the hosts are restored by the fragment manager and found by their tag
    val hosts = navGraphIds.mapIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        host.navController.graph.id to host
    }.toMap()

    fun select(itemId: Int): Boolean {
        val selected = hosts[itemId] ?: return false
        fragmentManager.beginTransaction().apply {
            hosts.values.filter { it != selected }.forEach { detach(it) }
            attach(selected)
            // The primary navigation fragment receives the back button
            setPrimaryNavigationFragment(selected)
        }.commitNow()
        selectedNavController.value = selected.navController
        return true
    }

    // A deep link in the intent opens the item whose graph knows it
    hosts.entries.firstOrNull { it.value.navController.handleDeepLink(intent) }?.let { selectedItemId = it.key }
    select(selectedItemId)
    setOnItemSelectedListener { item -> select(item.itemId) }

    return selectedNavController
}
