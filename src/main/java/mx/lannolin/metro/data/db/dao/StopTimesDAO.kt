/*
 * Room access to stop_times, mostly as FullStopsInfo rows joining each stop_times row to its stop,
 * trip, route and agency through the same inner-join chain and SELECT_FULL_STOPS_FIELDS. A row
 * missing any link never appears, and without grouping a stop served by several trips yields one
 * row per trip; the queries differ only in filter, grouping and order.
 */
package mx.lannolin.metro.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.data.db.models.FullStopsInfo

@Dao
interface StopTimesDAO{
    companion object{
        /**
         * distance is always selected as 0, and keyName joins the stop name and route short name
         * with two spaces, e.g. stop "Centro" on route "L1" gives "Centro  L1".
         */
        private const val SELECT_FULL_STOPS_FIELDS = "st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
    }
    @Query("SELECT * FROM stop_times")
    fun getAll(): LiveData<List<StopTimes>>

    @Query("SELECT * FROM stop_times where trip_id = :tripId")
    suspend fun getByTripId(tripId: String): List<StopTimes>

    @Query("SELECT * FROM stop_times")
    fun getAllStations(): List<StopTimes>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stopTimes: List<StopTimes>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(stopTimes: StopTimes)

    /**
     * Room maps just the first joined row, so for a stop on several trips the trip and route
     * fields come from one of them; null when no row joins fully.
     */
    @Transaction
    @Query("""
        select $SELECT_FULL_STOPS_FIELDS
        from stop_times st
        inner join stops s on st.stop_id = s.stop_id
        inner join trips t on st.trip_id = t.trip_id
        inner join routes r on t.route_id = r.route_id
        inner join agency a on r.agency_id = a.agency_id
        where st.stop_id = :stopId
    """)
    suspend fun findFullDataStationById(stopId: String): FullStopsInfo?

    @Query("""
        select $SELECT_FULL_STOPS_FIELDS
        from stop_times st
        inner join stops s on st.stop_id = s.stop_id
        inner join trips t on st.trip_id = t.trip_id
        inner join routes r on t.route_id = r.route_id
        inner join agency a on r.agency_id = a.agency_id
        where (st.stop_id like 
        CASE WHEN :query is not null THEN '%' || :query || '%' ELSE null END
        OR 
        s.stop_name like 
        CASE WHEN :query is not null THEN '%' || :query || '%' ELSE null END
        )
        
    """)
    /**
     * A null query makes the pattern null, which matches nothing, so the result is empty;
     * otherwise the text may appear anywhere in stop_id or stop_name, case-insensitive for ASCII,
     * e.g. "vers" matches "Universidad", and % or _ in it act as wildcards.
     */
    suspend fun findStation(query: String?): List<FullStopsInfo>



    /**
     * Same matching as above, also limited to agency ids in agencies, which Room binds as one
     * parameter per element.
     */
    @Query("""
        select $SELECT_FULL_STOPS_FIELDS
        from stop_times st
        inner join stops s on st.stop_id = s.stop_id
        inner join trips t on st.trip_id = t.trip_id
        inner join routes r on t.route_id = r.route_id
        inner join agency a on r.agency_id = a.agency_id
        where a.agency_id in (:agencies)
        and (st.stop_id LIKE
        CASE WHEN :query is not null THEN '%' || :query || '%' ELSE null END
        OR 
        s.stop_name like 
        CASE WHEN :query is not null THEN '%' || :query || '%' ELSE null END
        )
    """)
    suspend fun findStation(query: String?, agencies: List<String>): List<FullStopsInfo>

    /**
     * stop_id and route_id must match exactly, but agency matches as a substring of agency_id;
     * only the first row is returned.
     */
    @Query("""select ${SELECT_FULL_STOPS_FIELDS}
    from stops s
    inner join stop_times st on s.stop_id = st.stop_id
    inner join trips t on st.trip_id = t.trip_id
    inner join routes r on t.route_id = r.route_id
    inner join agency a on r.agency_id = a.agency_id
    where st.stop_id = :name
    and r.route_id = :route
    AND a.agency_id LIKE '%' || :agency || '%'
    """)
    suspend fun findStationBy(name: String, route: String, agency: String): FullStopsInfo?

    @Query("""
        select distinct
        $SELECT_FULL_STOPS_FIELDS
        from stops s
        inner join stop_times st on s.stop_id = st.stop_id
        inner join trips t on st.trip_id = t.trip_id
        inner join routes r on t.route_id = r.route_id
        inner join agency a on r.agency_id = a.agency_id
    """)
    fun findAllFullDataStation(): List<FullStopsInfo>

    /**
     * Keeps GTFS stops whose location_type is empty or 0, dropping stations, entrances and other
     * nodes, then leaves one row per stop with trip and route columns from one of its rows, sorted
     * by name ignoring case.
     */
    @Query("""
        select $SELECT_FULL_STOPS_FIELDS
        from stop_times st
        inner join stops s on st.stop_id = s.stop_id
        inner join trips t on st.trip_id = t.trip_id
        inner join routes r on t.route_id = r.route_id
        inner join agency a on r.agency_id = a.agency_id
        where s.location_type IS NULL OR s.location_type = 0
        group by s.stop_id
        order by s.stop_name
        COLLATE NOCASE ASC
    """)
    suspend fun getStations(): List<FullStopsInfo>
    
    /**
     * Lists a trip's stops in travel order.
     */
    @Query("""
        select $SELECT_FULL_STOPS_FIELDS
        from stop_times st
        inner join stops s on st.stop_id = s.stop_id
        inner join trips t on st.trip_id = t.trip_id
        inner join routes r on t.route_id = r.route_id
        inner join agency a on r.agency_id = a.agency_id
        where st.trip_id = :tripId
        order by st.stop_sequence asc
    """)
    suspend fun getFullStopsInfoByTripId(tripId: String): List<FullStopsInfo>

    /**
     * A stop appears once for each agency trip serving it.
     */
    @Query("""
        select $SELECT_FULL_STOPS_FIELDS
        from stop_times st
        inner join stops s on st.stop_id = s.stop_id
        inner join trips t on st.trip_id = t.trip_id
        inner join routes r on t.route_id = r.route_id
        inner join agency a on r.agency_id = a.agency_id
        where a.agency_id = :agencyId
    """)
    suspend fun getAgencyStops(agencyId: String): List<FullStopsInfo>

    /**
     * Same filter and grouping as getStations but unsorted, and blocking on the calling thread.
     */
    @Transaction
    @Query("""
        select $SELECT_FULL_STOPS_FIELDS
        from stop_times st
        inner join stops s on st.stop_id = s.stop_id
        inner join trips t on st.trip_id = t.trip_id
        inner join routes r on t.route_id = r.route_id
        inner join agency a on r.agency_id = a.agency_id
        where s.location_type IS NULL OR s.location_type = 0
        group by st.stop_id
    """)
    fun findSearchAllFullDataStation(): List<FullStopsInfo>

    @Query("DELETE  FROM stop_times")
    fun deleteAll()


}
