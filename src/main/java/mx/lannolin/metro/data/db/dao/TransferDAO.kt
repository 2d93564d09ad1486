/*
 * Room access to transfers, plus a lookup that turns the transfers arriving at a stop into
 * FullStopsInfo rows for the stops those transfers start from.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.data.db.models.FullStopsInfo

@Dao
interface TransferDAO{
    @Query("SELECT * FROM transfers")
    fun getAll(): LiveData<List<Transfer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(transfers: List<Transfer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(transfer: Transfer)

    @Query("SELECT * FROM transfers")
    suspend fun getAllSynchronized(): List<Transfer>

    /**
     * Each transfers row whose stop_destination equals stationId contributes its stop_origin,
     * joined to every stop_times row there with its trip, route and agency; DISTINCT removes
     * repeated rows. For example, a transfer from B to A makes getByStationId("A") return B once
     * per trip that stops at B.
     */
    @Query("""
        SELECT DISTINCT
        st.id, 
        st.trip_id, 
        st.stop_sequence, 
        st.stop_id, 
        st.stop_headsign, 
        s.stop_name, 
        s.stop_desc,
        s.stop_lat,
        s.stop_lon,
        t.trip_id,
        t.id,
        t.wheelchair_accessible,
        t.shape_id,
        a.agency_name,
        a.agency_id,
        r.route_color,
        r.route_short_name,
        r.route_id,
        r.agency_id,
        0 AS distance,
        s.stop_name || '  ' ||  r.route_short_name AS keyName
        FROM transfers AS tr, stops AS s, trips AS t, stop_times AS st
        INNER JOIN routes AS r ON t.route_id = r.route_id 
        INNER JOIN agency AS a ON r.agency_id = a.agency_id 
        where tr.stop_origin = s.stop_id AND st.stop_id = s.stop_id AND st.trip_id = t.trip_id
        and tr.stop_destination = :stationId
        """
            )
    suspend fun getByStationId(stationId: String): List<FullStopsInfo>

    @Query("DELETE FROM transfers")
    fun deleteAll()
}
