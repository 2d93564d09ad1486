/*
 * Turns route rows from the database into domain objects. Each route becomes a Line and each
 * trip-with-stations row becomes a Trip, both through factories that also receive the region
 * passed at construction. Unlike the other repositories it keeps no observable list; LiveData is
 * built on demand per call, and raw Route rows are only written, never returned.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.RouteDAO
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.domain.entities.Line
import mx.lannolin.metro.domain.entities.Trip
import mx.lannolin.metro.domain.entities.factories.LineFactory
import mx.lannolin.metro.domain.entities.factories.TripFactory
import mx.lannolin.metro.domain.usecases.unzip.Region

class RouteRepository(context: Context, private val region: Region) {
    private val dao: RouteDAO = RTWWDatabase.getDatabase(context).routeDAO()

    /**
     * The liveData block runs get once when first observed and emits that single list, so later
     * table changes reach observers only through a newly requested LiveData.
     */
    fun getLiveData(agencyId: String): LiveData<List<Line>> = liveData {
        emit(get(agencyId))
    }

    suspend fun get(agencyId: String) : List<Line>  {
        val routes = dao.get(agencyId)
        val lines = mutableListOf<Line>()
        for (route in routes) {
            lines.add(LineFactory.create(route,  region))
        }
        // Returns a read-only copy in the DAO's order; an agency with no routes gives an empty
        // list.
        return lines.toList()
    }

    suspend fun getTripsByAgency(agencyId: String): List<Trip> {
        val tripsWithStations = dao.getTripsByAgency(agencyId)
        val trips = mutableListOf<Trip>()
        for (tripWithStations in tripsWithStations ) {
            trips.add(TripFactory.create( tripWithStations,region))
        }
        return trips.toList()
    }

    suspend fun insert(route: Route): Long {
        return dao.insert(route)
    }

    suspend fun insert(routes: List<Route>): List<Long> {
        return dao.insert(routes)
    }

    fun deleteAll() {
        dao.deleteAll()
    }
}
