package mx.lannolin.metro.ui.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import mx.lannolin.metro.R
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.entities.Trip
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.ui.bikes.BikesActivity
import mx.lannolin.metro.ui.lines.LinesActivity
import mx.lannolin.metro.ui.main.MainActivity
import mx.lannolin.metro.ui.splash.SplashActivity
import mx.lannolin.metro.utils.helpers.AnalitycsHelper

/**
 * Contiene los movimientos entre las diversas pantallas de la app
 */
const val TAG = "Router"

/**
 * FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK. The current task is
 * emptied, so Back cannot return to earlier screens.
 */
fun Intent.clearStack() {
    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
}

/**
 * Se encarga de reiniciar el app
 */
fun Fragment.resetApp() {
    // A detached fragment has no activity, so nothing is launched in that case.
    activity?.let { activity ->
        RTWWLog.d(TAG, "Reiniciando el app.")
        val intent = Intent(activity, SplashActivity::class.java)
        intent.clearStack()
        startActivity(intent)
        // This call must come right after startActivity to replace the default transition with a
        // fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}

/*
 * Se encarga de cargar el mainMenu
 */
fun Activity.openMainActivity() {
    RTWWLog.d(TAG, "Lanzando mainMenu")
    val intent = Intent(this, MainActivity::class.java).apply {
        // These are the same flags as clearStack, so MainActivity becomes the only activity in the
        // task.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(intent)
}

/**
 * Se encarga de cargar el fragment de inicio
 */
fun AppCompatActivity.openHomeGenericFragment(destination: Int) {
    RTWWLog.d(TAG, "Lanzando pantalla de home generica")
    // Throws IllegalStateException if R.id.container holds no navigation host in this activity.
    val controller = findNavController(R.id.container)
    controller.navigate(destination, Bundle())
}

/**
 * Se encarga de cargar el fragment de inicio
 */
fun AppCompatActivity.openHomeCDMXFragment() {
    RTWWLog.d(TAG, "Lanzando pantalla de home cdmx")
    val controller = findNavController(R.id.container)
    controller.navigate(R.id.action_nav_home_cdmx, Bundle())
}

/**
 * Se encarga de lanzar las lineas de la ciudad
 *
 * @param agency nombre de la agencia
 */
fun Fragment.openLinesActivity(agency: Agency, agencyAppConfig: AgencyAppConfig?, region: Region) {
    activity?.let { activity ->
        AnalitycsHelper.Events.logAgency(region, agency, context)
        RTWWLog.d(TAG, "Lanzando lineas con agency= $agency")

        val intent = Intent(activity, LinesActivity::class.java).apply {
            // Extras are read back by string key, so the receiving screen must use these exact
            // keys. The whole agency object is stored under "param_agency_name".
            putExtra("param_agency_name", agency)
            // This value may be null; the extra is then present but null.
            putExtra("param_agency_app_config", agencyAppConfig)
        }
        startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}

/**
 * Se encargar de lanzar una pantalla con todas las estaciones de una subruta o de una ruta
 *
 */
fun Fragment.openStationScreen(tripId:String, toMainMenu: Boolean = false) {
    RTWWLog.d(TAG, "Lanzando estaciones con tripId= $tripId")
    // Throws IllegalStateException when this fragment is not inside a navigation host.
    val controller = findNavController()
    // Navigation throws IllegalArgumentException if this action is not defined for the current
    // destination.
    controller.navigate(
            R.id.action_trips_screen_to_station_screen, Bundle().apply {
                putString("param_trip_id", tripId)
                putBoolean("param_to_main_menu_id", toMainMenu)
            }
    )
}

/**
 * Se encargar de lanzar una pantalla con todas las estaciones de una subruta o de una ruta
 *
 */
fun AppCompatActivity.openStationScreen(tripId:String) {
    RTWWLog.d(TAG, "Lanzando estaciones con tripId= $tripId")
    // This looks up R.id.nav_host_container, a different host from the home screens, and it does
    // not put param_to_main_menu_id.
    val controller = findNavController(R.id.nav_host_container)
    controller.navigate(
            R.id.action_trips_screen_to_station_screen, Bundle().apply {
                putString("param_trip_id", tripId)
            }
    )
}

/**
 * Se encargar de lanzar una pantalla con el detalle de una stacion specifca
 *
 * @param stationId: id que se muestran las opciones
 */
fun Fragment.openStationSelected(tripId: String, stationId: String) {
    RTWWLog.d(TAG, "Lanzando estaciones con tripId=$tripId adn stationId=$stationId")
    val controller = findNavController()
    controller.navigate(
            R.id.action_bottomSheet_to_station_screen, Bundle().apply {
                putString("param_trip_id", tripId)
                putString("param_station_id", stationId)
            }
    )
}

/**
 * Abre el mapa para mostrar la estación seleccionada
 *
 * @param station: Estacion a mostrar e el mapa
 */
fun Fragment.openStationMap(station: Station) {
    RTWWLog.d(TAG, "Lanzando el mapa con station=$station")
    val controller = findNavController()
    controller.navigate(
            R.id.action_station_screen_to_station_map_screen, Bundle().apply {
        putString("param_station_id", station.stopId)
    }
    )
}

/**
 * Se encarga de lanzar una pantalla para poder seleccionar las subrutas que debe ser graficas
 *
 * @param trips: lista de subrutas que se deben mostrar
 */
fun Fragment.openSubRoutesScreen(trips: List<Trip>) {
    RTWWLog.d(TAG, "Lanzando routas con routes= $trips")
    trips?.let {
        val controller = findNavController()
        controller.navigate(
                R.id.action_initial_screen_to_trips_screen, Bundle().apply {
            // putParcelableArrayList needs an ArrayList, so the list is copied, and each Trip must
            // be Parcelable.
            putParcelableArrayList("param_trips_list", ArrayList(trips))
        }
        )
    }
}

/**
 * Se encarga de lanzar una pantallas con las estaciones de bikes-transport
 *
 * @param region: region de la que se muestran las estaciones
 * @param agency: agencia de las bicicletas
 */
fun Fragment.openBikes(region: Region, agency: Agency) {
    RTWWLog.d(TAG, "Lanzando bikes con routes= $region")
    activity?.let { activity ->
        AnalitycsHelper.Events.logAgency(region, agency, context)
        val intent = Intent(activity, BikesActivity::class.java).apply {
            // The region is sent as its ordinal, so reordering the Region constants changes which
            // region the receiver decodes.
            putExtra(BikesActivity.PARAM_LOCATION, region.ordinal)
            putExtra(BikesActivity.PARAM_AGENCY, agency)
        }
        startActivity(intent)
    }
}
