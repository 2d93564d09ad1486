/*
 * Room access to routes by agency, plus two queries that flatten each trip, its route colour and
 * short name, and its stop ids into one TripWithStations row. Both trip queries share SELECT_ROWS
 * and group by trip_id, so the aggregates are computed per trip.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.data.db.entities.TripWithStations

@Dao
interface RouteDAO{
    companion object{
        /**
         * group_concat joins a trip's stop ids with commas and COUNT counts its stop_times rows,
         * e.g. a trip calling at stops A, B and C yields stations holding those three ids and
         * stops_size 3.
         */
        private const val SELECT_ROWS = "T.id, T.route_id, T.service_id, T.trip_headsign, T.direction_id, T.block_id, T.shape_id, T.wheelchair_accessible, T.trip_id, R.route_color, R.route_short_name, group_concat(ST.stop_id) AS stations, COUNT(ST.stop_id) AS stops_size"
    }
    @Query("SELECT * FROM routes")
    fun getAll(): LiveData<List<Route>>

    @Query("SELECT * FROM routes WHERE agency_id = :agencyId")
    suspend fun get(agencyId: String): List<Route>

    @Query("SELECT * FROM routes WHERE agency_id = :agencyId")
    fun getLiveData(agencyId: String): LiveData<List<Route>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(routes: List<Route>): List<Long>

    /**
     * The joins are inner, so a trip with no stop_times rows or no matching route is left out of
     * the result.
     */
    @Query(""" 
        SELECT $SELECT_ROWS
        FROM trips AS T,
        stop_times AS ST ON T.trip_id = ST.trip_id,
        routes AS R ON T.route_id = R.route_id
        WHERE T.route_id = :routeId
        GROUP BY T.trip_id
    """)
    suspend fun getByRouteId(routeId: String): List<TripWithStations>

    @Query("""
        SELECT $SELECT_ROWS 
        FROM trips AS T,
        stop_times AS ST,
        routes AS R
        WHERE T.route_id = R.route_id
        AND T.trip_id = ST.trip_id
        AND R.agency_id = :agencyId
        GROUP BY T.trip_id
    """)
    suspend fun getTripsByAgency(agencyId: String): List<TripWithStations>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(route: Route): Long

    @Query("DELETE FROM routes")
    fun deleteAll()
}
