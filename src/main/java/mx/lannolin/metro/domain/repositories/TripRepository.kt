/*
 * Reads and writes trips through DAOs of the app database and turns rows into domain trips with
 * TripFactory and a region. Route and station lookups run inside liveData builders that emit one
 * list, while trip id lookups and writes go straight to the trip DAO.
 */
package mx.lannolin.metro.domain.repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.data.db.dao.RouteDAO
import mx.lannolin.metro.data.db.dao.StopTimesDAO
import mx.lannolin.metro.data.db.dao.TripDAO
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.domain.entities.Trip as EntityTrip
import mx.lannolin.metro.domain.entities.factories.TripFactory
import mx.lannolin.metro.domain.usecases.unzip.Region

class TripRepository(private val context: Context, private val region: Region) {
    private val tripDAO: TripDAO = RTWWDatabase.getDatabase(context).tripDAO()
    private val routeDAO: RouteDAO = RTWWDatabase.getDatabase(context).routeDAO()
    private val stopTimesDAO: StopTimesDAO = RTWWDatabase.getDatabase(context).stopTimesDAO()
    /**
     * Built once per repository, so every observer of this instance shares the same LiveData.
     */
    val all: LiveData<List<Trip>> = tripDAO.getAll()

    fun getByRouteIdLiveData(routeId: String): LiveData<List<EntityTrip>> {
        // The block runs once the LiveData gains an active observer, and it emits the suspend
        // lookup's result a single time.
        return liveData {
            emit(getByRouteId(routeId))
        }
    }

    suspend fun getByRouteId(routeId: String): List<EntityTrip> {
        Log.d("Router", "Searching trips for route: $routeId")
        // Trips for a route come from routeDAO, not tripDAO, and each is built with the
        // constructor's region.
        val trips = routeDAO.getByRouteId(routeId).map {
            TripFactory.create(it, region)
        }
        return trips.toList()
    }

    /**
     * This region parameter shadows the constructor property, so trips here are built with the
     * caller's region.
     */
    fun getByStationId(stationId: String, region: Region): LiveData<List<EntityTrip>> {
        return liveData {
            val list = tripDAO.getByStationId(stationId).map {
                TripFactory.create(it, region)
            }
            emit(list.toList())
        }
    }

    fun getByTripIdLiveData(routeId: String): LiveData<Trip?> {
        return tripDAO.getByTripIdLiveData(routeId)
    }

    suspend fun getByTripId(routeId: String) = tripDAO.getByTripId(routeId)

    suspend fun insert(trip: Trip) {
        tripDAO.insert(trip)
    }

    suspend fun insert(trips: List<Trip>) {
        tripDAO.insert(trips)
    }

    fun deleteAll() {
        tripDAO.deleteAll()
    }
}
