/*
 * Room access to trips by trip_id, plus a query that lists the trips calling at a stop as
 * TripWithStations rows carrying route colour, short name and stop aggregates.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.data.db.entities.TripWithStations

@Dao
interface TripDAO{
    companion object{
        /**
         * Same columns as the SELECT_ROWS used for routes; the aggregates need a GROUP BY on
         * trip_id in every query that uses them.
         */
        private const val SELECT_ROWS = "T.id, T.route_id, T.service_id, T.trip_headsign, T.direction_id, T.block_id, T.shape_id, T.wheelchair_accessible, T.trip_id, R.route_color,R.route_short_name, group_concat(ST.stop_id) AS stations, COUNT(ST.stop_id) AS stops_size"
    }
    @Query("SELECT * FROM trips")
    fun getAll(): LiveData<List<Trip>>

    /**
     * Inner joins through stop_times and stops, so only trips with a stop_times row at stationId
     * whose stop exists are listed, one row per trip.
     */
    @Query("""
        select $SELECT_ROWS
        from trips T,
        routes R,
        stop_times ST, 
        stops S
        where T.route_id = R.route_id
        and T.trip_id = ST.trip_id
        and ST.stop_id = S.stop_id
        and S.stop_id = :stationId
        GROUP BY T.trip_id
    """)
    suspend fun getByStationId(stationId: String): List<TripWithStations>

    @Query("SELECT * FROM trips WHERE trip_id = :tripId")
    suspend fun getByTripId(tripId: String): Trip?

    @Query("SELECT * FROM trips WHERE trip_id = :tripId")
    fun getByTripIdLiveData(tripId: String): LiveData<Trip?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(trips: List<Trip>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(trip: Trip)

    @Query("DELETE FROM trips")
    fun deleteAll()
}
