/*
 * Stores and reads stop_times rows in a Room database, and joins them with stops, trips, routes
 * and agency to build FullStopsInfo rows for lookups and searches. Writes go through one insertion
 * adapter and one DELETE statement, both built in the constructor from the same RoomDatabase. Each
 * query method acquires a RoomSQLiteQuery, binds its arguments in SQL placeholder order, runs it
 * through DBUtil.query and maps the cursor row by row, then closes the cursor and releases the
 * statement. Methods returning Object are suspend entry points that pass their work and the
 * caller's Continuation to CoroutinesRoom.execute. getAll returns LiveData, and deleteAll,
 * getAllStations, findSearchAllFullDataStation and findAllFullDataStation block the calling
 * thread.
 */
package mx.lannolin.metro.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mx.lannolin.metro.data.db.entities.StopTimes;
import mx.lannolin.metro.data.db.models.FullStopsInfo;

/**
 * Keeps no state beyond the three final fields set in the constructor, and every method works
 * through __db, so each instance is tied to the one database it was built with.
 */
@SuppressWarnings("unchecked")
public final class StopTimesDAO_Impl implements StopTimesDAO {
  /**
   * Every statement, transaction and invalidation-tracker call goes through this database. It is
   * set once by the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Binds a StopTimes to the ten placeholders of the INSERT OR IGNORE. Both insert overloads share
   * it, so one statement holder serves single and list inserts alike.
   */
  private final EntityInsertionAdapter<StopTimes> __insertionAdapterOfStopTimes;

  /**
   * Reusable DELETE statement for deleteAll. It has to be acquired before use and released
   * afterwards so that the next caller can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders. No SQL runs against the database until one of the methods
   * is called.
   */
  public StopTimesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text, and bind fills its placeholders for each entity inserted.
    this.__insertionAdapterOfStopTimes = new EntityInsertionAdapter<StopTimes>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a uniqueness or key constraint instead of
        // failing, so inserting a row whose key already exists leaves the stored row unchanged and
        // raises no error. nullif(?, 0) turns a bound id of 0 into NULL, so a new StopTimes
        // carrying id 0 is written with a NULL id rather than 0.
        return "INSERT OR IGNORE INTO `stop_times` (`id`,`trip_id`,`stop_sequence`,`stop_id`,`arrival_time`,`departure_time`,`stop_headsign`,`pickup_type`,`drop_off_type`,`shape_dist_traveled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Called for each entity before it is executed, and it sets every one of the ten
      // placeholders, so no value from the previous entity carries over.
      @Override
      public void bind(SupportSQLiteStatement stmt, StopTimes value) {
        // Placeholder positions 1 to 10 follow the column list in createQuery, and reordering one
        // side without the other would write values into the wrong columns. The id is always bound
        // as a long, so an id of 0 reaches nullif as the number 0.
        stmt.bindLong(1, value.getId());
        // Each nullable String is checked first so that a null becomes SQL NULL through bindNull
        // instead of being passed to bindString.
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        // The sequence is a primitive and is always bound as a number, so stop_sequence is never
        // NULL on this path.
        stmt.bindLong(3, value.getSequence());
        if (value.getStopId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStopId());
        }
        if (value.getArrivalTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArrivalTime());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartureTime());
        }
        if (value.getStopHeadsign() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStopHeadsign());
        }
        if (value.getPickupType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPickupType());
        }
        if (value.getDropOffType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDropOffType());
        }
        if (value.getShapeDistTraveled() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShapeDistTraveled());
        }
      }
    };
    // This statement has no placeholders, so deleteAll can run it right after acquiring it without
    // any binding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of stop_times and touches no other table.
        final String _query = "DELETE FROM stop_times";
        return _query;
      }
    };
  }

  /**
   * Suspending insert of one row. The true flag asks CoroutinesRoom to run the Callable as
   * transactional work, and $completion is resumed with Unit when it finishes.
   */
  @Override
  public Object insert(final StopTimes stopTimes, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the write back before the exception reaches the coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStopTimes.insert(stopTimes);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspend caller receives on success.
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on both the success and the failure path, so the connection never
          // stays inside an open transaction after this call.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list inside one transaction, so either every non-ignored row is written or,
   * if an insert throws, none are. An empty list opens and commits a transaction that writes
   * nothing.
   */
  @Override
  public Object insert(final List<StopTimes> stopTimes,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes each element in turn. A row skipped by INSERT OR IGNORE
          // does not stop the rest of the list.
          __insertionAdapterOfStopTimes.insert(stopTimes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking removal of all stop_times rows on the calling thread, wrapped in its own transaction.
   */
  @Override
  public void deleteAll() {
    // Checked before anything else: a blocking call made from inside a suspending Room transaction
    // is rejected here instead of running.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally, after
    // endTransaction, so it goes back to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers get no count back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The delete is committed only if setTransactionSuccessful ran. A failed delete leaves every
      // row in place.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Observable read of the whole table. The invalidation tracker reruns the Callable when the
   * LiveData is active and stop_times changes, for example after insert or deleteAll, and posts
   * the new list.
   */
  @Override
  public LiveData<List<StopTimes>> getAll() {
    final String _sql = "SELECT * from stop_times";
    // Zero arguments. Every rerun of the Callable reuses this statement, so unlike the other
    // queries it is not released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables the tracker watches, so only changes to stop_times refresh this
    // LiveData. false means each rerun executes outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stop_times"}, false, new Callable<List<StopTimes>>() {
      @Override
      public List<StopTimes> call() throws Exception {
        // Each rerun opens a fresh cursor on the shared statement and closes it in finally, so
        // repeated refreshes do not leave cursors open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter here.
          // getColumnIndexOrThrow throws IllegalArgumentException if a named column is missing
          // from the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_sequence");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
          final int _cursorIndexOfStopHeadsign = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_headsign");
          final int _cursorIndexOfPickupType = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_type");
          final int _cursorIndexOfDropOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_off_type");
          final int _cursorIndexOfShapeDistTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "shape_dist_traveled");
          // getCount sizes the list to the row count up front. An empty table yields an empty
          // list, never null.
          final List<StopTimes> _result = new ArrayList<StopTimes>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last.
          while (_cursor.moveToNext()) {
            final StopTimes _item;
            final long _tmpId;
            // id and stop_sequence are read as primitives with no isNull check, so a NULL in
            // either column arrives as 0 rather than null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpArrivalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrivalTime = null;
            } else {
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpDepartureTime;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDepartureTime = null;
            } else {
              _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final String _tmpStopHeadsign;
            if (_cursor.isNull(_cursorIndexOfStopHeadsign)) {
              _tmpStopHeadsign = null;
            } else {
              _tmpStopHeadsign = _cursor.getString(_cursorIndexOfStopHeadsign);
            }
            final String _tmpPickupType;
            if (_cursor.isNull(_cursorIndexOfPickupType)) {
              _tmpPickupType = null;
            } else {
              _tmpPickupType = _cursor.getString(_cursorIndexOfPickupType);
            }
            final String _tmpDropOffType;
            if (_cursor.isNull(_cursorIndexOfDropOffType)) {
              _tmpDropOffType = null;
            } else {
              _tmpDropOffType = _cursor.getString(_cursorIndexOfDropOffType);
            }
            final String _tmpShapeDistTraveled;
            if (_cursor.isNull(_cursorIndexOfShapeDistTraveled)) {
              _tmpShapeDistTraveled = null;
            } else {
              _tmpShapeDistTraveled = _cursor.getString(_cursorIndexOfShapeDistTraveled);
            }
            // The constructor arguments follow the same field order that bind uses for inserts:
            // id, trip, sequence, stop, times, headsign, pickup, drop-off, distance.
            _item = new StopTimes(_tmpId,_tmpTripId,_tmpSequence,_tmpStopId,_tmpArrivalTime,_tmpDepartureTime,_tmpStopHeadsign,_tmpPickupType,_tmpDropOffType,_tmpShapeDistTraveled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this Callable is garbage-collected, which
      // happens once the LiveData and its tracker no longer hold it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-time read of every stop_times row as a plain list. It runs the same query as
   * getAll but does not observe changes.
   */
  @Override
  public List<StopTimes> getAllStations() {
    final String _sql = "SELECT * from stop_times";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a call from inside a suspending transaction before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_sequence");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfStopHeadsign = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_headsign");
      final int _cursorIndexOfPickupType = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_type");
      final int _cursorIndexOfDropOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_off_type");
      final int _cursorIndexOfShapeDistTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "shape_dist_traveled");
      // Like getAll, this returns an empty list rather than null when the table is empty.
      final List<StopTimes> _result = new ArrayList<StopTimes>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StopTimes _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTripId;
        if (_cursor.isNull(_cursorIndexOfTripId)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        }
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final String _tmpStopId;
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmpStopId = null;
        } else {
          _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
        }
        final String _tmpArrivalTime;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmpArrivalTime = null;
        } else {
          _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
        }
        final String _tmpDepartureTime;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmpDepartureTime = null;
        } else {
          _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        }
        final String _tmpStopHeadsign;
        if (_cursor.isNull(_cursorIndexOfStopHeadsign)) {
          _tmpStopHeadsign = null;
        } else {
          _tmpStopHeadsign = _cursor.getString(_cursorIndexOfStopHeadsign);
        }
        final String _tmpPickupType;
        if (_cursor.isNull(_cursorIndexOfPickupType)) {
          _tmpPickupType = null;
        } else {
          _tmpPickupType = _cursor.getString(_cursorIndexOfPickupType);
        }
        final String _tmpDropOffType;
        if (_cursor.isNull(_cursorIndexOfDropOffType)) {
          _tmpDropOffType = null;
        } else {
          _tmpDropOffType = _cursor.getString(_cursorIndexOfDropOffType);
        }
        final String _tmpShapeDistTraveled;
        if (_cursor.isNull(_cursorIndexOfShapeDistTraveled)) {
          _tmpShapeDistTraveled = null;
        } else {
          _tmpShapeDistTraveled = _cursor.getString(_cursorIndexOfShapeDistTraveled);
        }
        _item = new StopTimes(_tmpId,_tmpTripId,_tmpSequence,_tmpStopId,_tmpArrivalTime,_tmpDepartureTime,_tmpStopHeadsign,_tmpPickupType,_tmpDropOffType,_tmpShapeDistTraveled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement released second. Nothing may use the
      // statement after it goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspending read of every stop_times row whose trip_id equals tripId. The order of the rows is
   * not fixed, because the SQL has no ORDER BY.
   */
  @Override
  public Object getByTripId(final String tripId,
      final Continuation<? super List<StopTimes>> $completion) {
    final String _sql = "SELECT * from stop_times WHERE trip_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tripId binds NULL, and trip_id = NULL is never true in SQL, so the call then returns
    // an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction. From here on the Callable owns the statement
    // bound above and releases it when it is done.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StopTimes>>() {
      @Override
      public List<StopTimes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_sequence");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
          final int _cursorIndexOfStopHeadsign = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_headsign");
          final int _cursorIndexOfPickupType = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_type");
          final int _cursorIndexOfDropOffType = CursorUtil.getColumnIndexOrThrow(_cursor, "drop_off_type");
          final int _cursorIndexOfShapeDistTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "shape_dist_traveled");
          // An unknown trip id gives an empty list, not null.
          final List<StopTimes> _result = new ArrayList<StopTimes>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StopTimes _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpArrivalTime;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrivalTime = null;
            } else {
              _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpDepartureTime;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDepartureTime = null;
            } else {
              _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final String _tmpStopHeadsign;
            if (_cursor.isNull(_cursorIndexOfStopHeadsign)) {
              _tmpStopHeadsign = null;
            } else {
              _tmpStopHeadsign = _cursor.getString(_cursorIndexOfStopHeadsign);
            }
            final String _tmpPickupType;
            if (_cursor.isNull(_cursorIndexOfPickupType)) {
              _tmpPickupType = null;
            } else {
              _tmpPickupType = _cursor.getString(_cursorIndexOfPickupType);
            }
            final String _tmpDropOffType;
            if (_cursor.isNull(_cursorIndexOfDropOffType)) {
              _tmpDropOffType = null;
            } else {
              _tmpDropOffType = _cursor.getString(_cursorIndexOfDropOffType);
            }
            final String _tmpShapeDistTraveled;
            if (_cursor.isNull(_cursorIndexOfShapeDistTraveled)) {
              _tmpShapeDistTraveled = null;
            } else {
              _tmpShapeDistTraveled = _cursor.getString(_cursorIndexOfShapeDistTraveled);
            }
            _item = new StopTimes(_tmpId,_tmpTripId,_tmpSequence,_tmpStopId,_tmpArrivalTime,_tmpDepartureTime,_tmpStopHeadsign,_tmpPickupType,_tmpDropOffType,_tmpShapeDistTraveled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The release happens inside the Callable and not in the outer method, because the outer
          // method can return before the query has run.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending read of one trip's stops together with their stop, route and agency details. The
   * rows are ordered by stop_sequence, so the list follows the trip from its first stop to its
   * last.
   */
  @Override
  public Object getFullStopsInfoByTripId(final String tripId,
      final Continuation<? super List<FullStopsInfo>> $completion) {
    // The inner joins keep a stop_times row only when its stop, trip, route and agency rows all
    // exist. distance is the constant 0, and keyName is stop_name, two spaces, then
    // route_short_name: 'Centro' and 'L1' give 'Centro  L1', and a NULL name or route gives a NULL
    // keyName.
    final String _sql = "SELECT st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
            + "  FROM stop_times AS st INNER JOIN stops AS s ON (st.stop_id = s.stop_id) "
            + "INNER JOIN trips AS t ON (t.trip_id = st.trip_id) "
            + "INNER JOIN routes AS r ON (r.route_id = t.route_id) "
            + "INNER JOIN agency AS a ON (a.agency_id = r.agency_id)"
            + " WHERE st.trip_id = ? "
            + "ORDER BY st.stop_sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FullStopsInfo>>() {
      @Override
      public List<FullStopsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position, not by name, so indexes 0 to 14 must stay in the same
          // order as the SELECT list. Adding or moving a selected column shifts every later index.
          final List<FullStopsInfo> _result = new ArrayList<FullStopsInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FullStopsInfo _item;
            final int _tmpId;
            // st.id is read with getInt here, so it arrives as a 32-bit value even though
            // StopTimes holds it as a long.
            _tmpId = _cursor.getInt(0);
            final String _tmpTripId;
            if (_cursor.isNull(1)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(1);
            }
            final String _tmpStopsequence;
            if (_cursor.isNull(2)) {
              _tmpStopsequence = null;
            } else {
              // stop_sequence is read with getString, so an integer sequence of 7 arrives as the
              // text "7".
              _tmpStopsequence = _cursor.getString(2);
            }
            final String _tmpStopid;
            if (_cursor.isNull(3)) {
              _tmpStopid = null;
            } else {
              _tmpStopid = _cursor.getString(3);
            }
            final String _tmpStopheadsign;
            if (_cursor.isNull(4)) {
              _tmpStopheadsign = null;
            } else {
              _tmpStopheadsign = _cursor.getString(4);
            }
            final String _tmpStopName;
            if (_cursor.isNull(5)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(5);
            }
            final String _tmpStopDesc;
            if (_cursor.isNull(6)) {
              _tmpStopDesc = null;
            } else {
              _tmpStopDesc = _cursor.getString(6);
            }
            final String _tmpStopLat;
            if (_cursor.isNull(7)) {
              _tmpStopLat = null;
            } else {
              // Latitude and longitude are also read as strings, so numeric coordinates arrive in
              // their text form.
              _tmpStopLat = _cursor.getString(7);
            }
            final String _tmpStopLong;
            if (_cursor.isNull(8)) {
              _tmpStopLong = null;
            } else {
              _tmpStopLong = _cursor.getString(8);
            }
            final String _tmpAgencyName;
            if (_cursor.isNull(9)) {
              _tmpAgencyName = null;
            } else {
              _tmpAgencyName = _cursor.getString(9);
            }
            final String _tmpAgencyId;
            if (_cursor.isNull(10)) {
              _tmpAgencyId = null;
            } else {
              _tmpAgencyId = _cursor.getString(10);
            }
            final String _tmpRouteColor;
            if (_cursor.isNull(11)) {
              _tmpRouteColor = null;
            } else {
              _tmpRouteColor = _cursor.getString(11);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(12)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(12);
            }
            final double _tmpDistance;
            // distance comes from the literal 0 in the SQL, so this reads 0.0 on every row.
            _tmpDistance = _cursor.getDouble(13);
            final String _tmpName;
            if (_cursor.isNull(14)) {
              _tmpName = null;
            } else {
              // Column 14 is the concatenated keyName and becomes the last constructor argument.
              _tmpName = _cursor.getString(14);
            }
            _item = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending list of one agency's stops, with one row per distinct keyName, ordered by route
   * short name and then by stop_sequence.
   */
  @Override
  public Object getAgencyStops(final String agencyId,
      final Continuation<? super List<FullStopsInfo>> $completion) {
    // GROUP BY keyName folds every row that shares a stop name and route into one row. SQLite
    // takes that row's trip, sequence and other ungrouped values from one of the grouped rows
    // without a stated rule, and all rows with a NULL keyName form a single group. If
    // route_short_name holds text it sorts as text, so 'L10' comes before 'L2'.
    final String _sql = "SELECT st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
            + " FROM stops AS s INNER JOIN stop_times AS st ON(s.stop_id = st.stop_id) INNER JOIN trips AS t ON (t.trip_id = st.trip_id) INNER JOIN routes AS r ON (r.route_id = t.route_id) INNER JOIN agency AS a ON (a.agency_id = r.agency_id) "
            + "WHERE a.agency_id = ? GROUP BY keyName ORDER BY r.route_short_name ASC, st.stop_sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null agencyId binds NULL, which a.agency_id = ? never matches, so the result is then
    // empty.
    if (agencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agencyId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FullStopsInfo>>() {
      @Override
      public List<FullStopsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An unknown agencyId, or an agency whose stops have no complete join chain, gives an
          // empty list.
          final List<FullStopsInfo> _result = new ArrayList<FullStopsInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FullStopsInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTripId;
            if (_cursor.isNull(1)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(1);
            }
            final String _tmpStopsequence;
            if (_cursor.isNull(2)) {
              _tmpStopsequence = null;
            } else {
              _tmpStopsequence = _cursor.getString(2);
            }
            final String _tmpStopid;
            if (_cursor.isNull(3)) {
              _tmpStopid = null;
            } else {
              _tmpStopid = _cursor.getString(3);
            }
            final String _tmpStopheadsign;
            if (_cursor.isNull(4)) {
              _tmpStopheadsign = null;
            } else {
              _tmpStopheadsign = _cursor.getString(4);
            }
            final String _tmpStopName;
            if (_cursor.isNull(5)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(5);
            }
            final String _tmpStopDesc;
            if (_cursor.isNull(6)) {
              _tmpStopDesc = null;
            } else {
              _tmpStopDesc = _cursor.getString(6);
            }
            final String _tmpStopLat;
            if (_cursor.isNull(7)) {
              _tmpStopLat = null;
            } else {
              _tmpStopLat = _cursor.getString(7);
            }
            final String _tmpStopLong;
            if (_cursor.isNull(8)) {
              _tmpStopLong = null;
            } else {
              _tmpStopLong = _cursor.getString(8);
            }
            final String _tmpAgencyName;
            if (_cursor.isNull(9)) {
              _tmpAgencyName = null;
            } else {
              _tmpAgencyName = _cursor.getString(9);
            }
            final String _tmpAgencyId;
            if (_cursor.isNull(10)) {
              _tmpAgencyId = null;
            } else {
              _tmpAgencyId = _cursor.getString(10);
            }
            final String _tmpRouteColor;
            if (_cursor.isNull(11)) {
              _tmpRouteColor = null;
            } else {
              _tmpRouteColor = _cursor.getString(11);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(12)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(12);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(13);
            final String _tmpName;
            if (_cursor.isNull(14)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(14);
            }
            // Uses the same fifteen-column positional mapping as getFullStopsInfoByTripId, so both
            // depend on their SELECT lists staying identical.
            _item = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending text search over stops, limited to the given agencies. The SQL is assembled on each
   * call because the IN list needs one placeholder per agency.
   */
  @Override
  public Object findStation(final String query, final List<String> agencies,
      final Continuation<? super List<FullStopsInfo>> $completion) {
    // The SQL is built with a StringBuilder rather than held as a constant, since the number of
    // placeholders depends on agencies.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName ");
    // The query is bound as a LIKE pattern without changes, so any % or _ wildcards must already
    // be part of it. 'cen' matches only searchable_text equal to 'cen' (ASCII case ignored), while
    // '%cen%' matches it anywhere in the text.
    _stringBuilder.append(" FROM stops AS s INNER JOIN stop_times AS st ON(s.stop_id = st.stop_id) INNER JOIN trips AS t ON (t.trip_id = st.trip_id) INNER JOIN routes AS r ON (r.route_id = t.route_id) INNER JOIN agency AS a ON (a.agency_id = r.agency_id) WHERE (s.searchable_text LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND a.agency_id IN(");
    // agencies is dereferenced right away through size(), so a null list throws here before any
    // SQL runs.
    final int _inputSize = agencies.size();
    // Appends n comma-separated question marks, so 3 agencies give IN(?,?,?). An empty list gives
    // IN(), which SQLite accepts and which matches no row, so the result is then empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // One row per stop per route: a stop served by two routes appears twice, once for each
    // route_short_name.
    _stringBuilder.append(") GROUP BY s.id, r.route_short_name");
    final String _sql = _stringBuilder.toString();
    // One slot for the search pattern plus one per agency, so 3 agencies need 4 arguments at
    // indexes 1 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Agencies start at index 2 because index 1 holds the pattern. The index is increased after
    // each bind, so the list order matches the placeholder order.
    _argIndex = 2;
    for (String _item : agencies) {
      // A null entry binds NULL, and a.agency_id IN (NULL) is never true, so a null agency adds no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FullStopsInfo>>() {
      @Override
      public List<FullStopsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FullStopsInfo> _result = new ArrayList<FullStopsInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Named _item_1 so that it does not clash with the _item loop variable used above for
            // binding agencies.
            final FullStopsInfo _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTripId;
            if (_cursor.isNull(1)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(1);
            }
            final String _tmpStopsequence;
            if (_cursor.isNull(2)) {
              _tmpStopsequence = null;
            } else {
              _tmpStopsequence = _cursor.getString(2);
            }
            final String _tmpStopid;
            if (_cursor.isNull(3)) {
              _tmpStopid = null;
            } else {
              _tmpStopid = _cursor.getString(3);
            }
            final String _tmpStopheadsign;
            if (_cursor.isNull(4)) {
              _tmpStopheadsign = null;
            } else {
              _tmpStopheadsign = _cursor.getString(4);
            }
            final String _tmpStopName;
            if (_cursor.isNull(5)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(5);
            }
            final String _tmpStopDesc;
            if (_cursor.isNull(6)) {
              _tmpStopDesc = null;
            } else {
              _tmpStopDesc = _cursor.getString(6);
            }
            final String _tmpStopLat;
            if (_cursor.isNull(7)) {
              _tmpStopLat = null;
            } else {
              _tmpStopLat = _cursor.getString(7);
            }
            final String _tmpStopLong;
            if (_cursor.isNull(8)) {
              _tmpStopLong = null;
            } else {
              _tmpStopLong = _cursor.getString(8);
            }
            final String _tmpAgencyName;
            if (_cursor.isNull(9)) {
              _tmpAgencyName = null;
            } else {
              _tmpAgencyName = _cursor.getString(9);
            }
            final String _tmpAgencyId;
            if (_cursor.isNull(10)) {
              _tmpAgencyId = null;
            } else {
              _tmpAgencyId = _cursor.getString(10);
            }
            final String _tmpRouteColor;
            if (_cursor.isNull(11)) {
              _tmpRouteColor = null;
            } else {
              _tmpRouteColor = _cursor.getString(11);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(12)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(12);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(13);
            final String _tmpName;
            if (_cursor.isNull(14)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(14);
            }
            _item_1 = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The same search without the agency filter: rows from every agency are included and only the
   * LIKE pattern is bound.
   */
  @Override
  public Object findStation(final String query,
      final Continuation<? super List<FullStopsInfo>> $completion) {
    // Same column list and grouping as the agency-filtered overload, so both return rows of the
    // same shape for a given pattern.
    final String _sql = "SELECT st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
            + " FROM stops AS s INNER JOIN stop_times AS st ON(s.stop_id = st.stop_id) INNER JOIN trips AS t ON (t.trip_id = st.trip_id) INNER JOIN routes AS r ON (r.route_id = t.route_id) INNER JOIN agency AS a ON (a.agency_id = r.agency_id) WHERE (s.searchable_text LIKE ?)  GROUP BY s.id, r.route_short_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL, and LIKE NULL is never true, so nothing is returned.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FullStopsInfo>>() {
      @Override
      public List<FullStopsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Empty when no searchable_text matches the pattern.
          final List<FullStopsInfo> _result = new ArrayList<FullStopsInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FullStopsInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTripId;
            if (_cursor.isNull(1)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(1);
            }
            final String _tmpStopsequence;
            if (_cursor.isNull(2)) {
              _tmpStopsequence = null;
            } else {
              _tmpStopsequence = _cursor.getString(2);
            }
            final String _tmpStopid;
            if (_cursor.isNull(3)) {
              _tmpStopid = null;
            } else {
              _tmpStopid = _cursor.getString(3);
            }
            final String _tmpStopheadsign;
            if (_cursor.isNull(4)) {
              _tmpStopheadsign = null;
            } else {
              _tmpStopheadsign = _cursor.getString(4);
            }
            final String _tmpStopName;
            if (_cursor.isNull(5)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(5);
            }
            final String _tmpStopDesc;
            if (_cursor.isNull(6)) {
              _tmpStopDesc = null;
            } else {
              _tmpStopDesc = _cursor.getString(6);
            }
            final String _tmpStopLat;
            if (_cursor.isNull(7)) {
              _tmpStopLat = null;
            } else {
              _tmpStopLat = _cursor.getString(7);
            }
            final String _tmpStopLong;
            if (_cursor.isNull(8)) {
              _tmpStopLong = null;
            } else {
              _tmpStopLong = _cursor.getString(8);
            }
            final String _tmpAgencyName;
            if (_cursor.isNull(9)) {
              _tmpAgencyName = null;
            } else {
              _tmpAgencyName = _cursor.getString(9);
            }
            final String _tmpAgencyId;
            if (_cursor.isNull(10)) {
              _tmpAgencyId = null;
            } else {
              _tmpAgencyId = _cursor.getString(10);
            }
            final String _tmpRouteColor;
            if (_cursor.isNull(11)) {
              _tmpRouteColor = null;
            } else {
              _tmpRouteColor = _cursor.getString(11);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(12)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(12);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(13);
            final String _tmpName;
            if (_cursor.isNull(14)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(14);
            }
            _item = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending sample of stations: one row per stop, ordered by agency_id and capped at 20 rows by
   * LIMIT 20.
   */
  @Override
  public Object getStations(final Continuation<? super List<FullStopsInfo>> $completion) {
    // GROUP BY s.id keeps one row per stop, so a stop on several routes shows only one of them,
    // with trip, route and agency values taken from one grouped row. LIMIT applies after the
    // ordering, so the agencies that come first by agency_id can fill all 20 slots.
    final String _sql = "SELECT st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
            + " FROM stops AS s INNER JOIN stop_times AS st ON(s.stop_id = st.stop_id) INNER JOIN trips AS t ON (t.trip_id = st.trip_id) INNER JOIN routes AS r ON (r.route_id = t.route_id) INNER JOIN agency AS a ON (a.agency_id = r.agency_id) GROUP BY s.id ORDER BY a.agency_id LIMIT 20";
    // There are no arguments, so the statement goes to the Callable without any binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FullStopsInfo>>() {
      @Override
      public List<FullStopsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Holds at most 20 entries, and fewer when the joins produce fewer stops.
          final List<FullStopsInfo> _result = new ArrayList<FullStopsInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FullStopsInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTripId;
            if (_cursor.isNull(1)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(1);
            }
            final String _tmpStopsequence;
            if (_cursor.isNull(2)) {
              _tmpStopsequence = null;
            } else {
              _tmpStopsequence = _cursor.getString(2);
            }
            final String _tmpStopid;
            if (_cursor.isNull(3)) {
              _tmpStopid = null;
            } else {
              _tmpStopid = _cursor.getString(3);
            }
            final String _tmpStopheadsign;
            if (_cursor.isNull(4)) {
              _tmpStopheadsign = null;
            } else {
              _tmpStopheadsign = _cursor.getString(4);
            }
            final String _tmpStopName;
            if (_cursor.isNull(5)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(5);
            }
            final String _tmpStopDesc;
            if (_cursor.isNull(6)) {
              _tmpStopDesc = null;
            } else {
              _tmpStopDesc = _cursor.getString(6);
            }
            final String _tmpStopLat;
            if (_cursor.isNull(7)) {
              _tmpStopLat = null;
            } else {
              _tmpStopLat = _cursor.getString(7);
            }
            final String _tmpStopLong;
            if (_cursor.isNull(8)) {
              _tmpStopLong = null;
            } else {
              _tmpStopLong = _cursor.getString(8);
            }
            final String _tmpAgencyName;
            if (_cursor.isNull(9)) {
              _tmpAgencyName = null;
            } else {
              _tmpAgencyName = _cursor.getString(9);
            }
            final String _tmpAgencyId;
            if (_cursor.isNull(10)) {
              _tmpAgencyId = null;
            } else {
              _tmpAgencyId = _cursor.getString(10);
            }
            final String _tmpRouteColor;
            if (_cursor.isNull(11)) {
              _tmpRouteColor = null;
            } else {
              _tmpRouteColor = _cursor.getString(11);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(12)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(12);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(13);
            final String _tmpName;
            if (_cursor.isNull(14)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(14);
            }
            _item = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending lookup of one stop by its stop_id. It returns the first joined row, or null when
   * nothing matches.
   */
  @Override
  public Object findFullDataStationById(final String stopId,
      final Continuation<? super FullStopsInfo> $completion) {
    // The WHERE clause can match many rows, one for each stop_times row at that stop, and there is
    // no ORDER BY, so which trip and route come back is not fixed.
    final String _sql = "SELECT st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
            + " FROM stops AS s INNER JOIN stop_times AS st ON(s.stop_id = st.stop_id) INNER JOIN trips AS t ON (t.trip_id = st.trip_id) INNER JOIN routes AS r ON (r.route_id = t.route_id) INNER JOIN agency AS a ON (a.agency_id = r.agency_id) WHERE s.stop_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FullStopsInfo>() {
      @Override
      public FullStopsInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FullStopsInfo _result;
          // When moveToFirst returns false the result was empty, and the method yields a null
          // FullStopsInfo instead of throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTripId;
            if (_cursor.isNull(1)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(1);
            }
            final String _tmpStopsequence;
            if (_cursor.isNull(2)) {
              _tmpStopsequence = null;
            } else {
              _tmpStopsequence = _cursor.getString(2);
            }
            final String _tmpStopid;
            if (_cursor.isNull(3)) {
              _tmpStopid = null;
            } else {
              _tmpStopid = _cursor.getString(3);
            }
            final String _tmpStopheadsign;
            if (_cursor.isNull(4)) {
              _tmpStopheadsign = null;
            } else {
              _tmpStopheadsign = _cursor.getString(4);
            }
            final String _tmpStopName;
            if (_cursor.isNull(5)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(5);
            }
            final String _tmpStopDesc;
            if (_cursor.isNull(6)) {
              _tmpStopDesc = null;
            } else {
              _tmpStopDesc = _cursor.getString(6);
            }
            final String _tmpStopLat;
            if (_cursor.isNull(7)) {
              _tmpStopLat = null;
            } else {
              _tmpStopLat = _cursor.getString(7);
            }
            final String _tmpStopLong;
            if (_cursor.isNull(8)) {
              _tmpStopLong = null;
            } else {
              _tmpStopLong = _cursor.getString(8);
            }
            final String _tmpAgencyName;
            if (_cursor.isNull(9)) {
              _tmpAgencyName = null;
            } else {
              _tmpAgencyName = _cursor.getString(9);
            }
            final String _tmpAgencyId;
            if (_cursor.isNull(10)) {
              _tmpAgencyId = null;
            } else {
              _tmpAgencyId = _cursor.getString(10);
            }
            final String _tmpRouteColor;
            if (_cursor.isNull(11)) {
              _tmpRouteColor = null;
            } else {
              _tmpRouteColor = _cursor.getString(11);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(12)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(12);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(13);
            final String _tmpName;
            if (_cursor.isNull(14)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(14);
            }
            _result = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
          } else {
            _result = null;
          }
          // This value resumes the suspend caller, so an unknown stop id reaches the caller as
          // null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending lookup of a single station by agency, route short name and stop name pattern. Only
   * the first matching row is mapped.
   */
  @Override
  public Object findStationBy(final String name, final String route, final String agency,
      final Continuation<? super FullStopsInfo> $completion) {
    // Placeholders run agency, route, name in the SQL, the reverse of the Java parameter order, so
    // each argument is bound at its SQL position. name goes through LIKE and may carry wildcards
    // such as 'Cen%', while route and agency must match exactly.
    final String _sql = "SELECT st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
            + " FROM stops AS s INNER JOIN stop_times AS st ON(s.stop_id = st.stop_id) INNER JOIN trips AS t ON (t.trip_id = st.trip_id) INNER JOIN routes AS r ON (r.route_id = t.route_id) INNER JOIN agency AS a ON (a.agency_id = r.agency_id) WHERE a.agency_id = ? AND r.route_short_name = ? AND s.stop_name LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Index 1 is always agency_id, whatever the parameter order: findStationBy("Centro", "L1",
    // "A1") binds "A1", "L1", "Centro" to indexes 1, 2 and 3.
    if (agency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agency);
    }
    _argIndex = 2;
    if (route == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, route);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FullStopsInfo>() {
      @Override
      public FullStopsInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FullStopsInfo _result;
          // Only the first row is used even when several stop_times rows match, and the rest are
          // skipped.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpTripId;
            if (_cursor.isNull(1)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(1);
            }
            final String _tmpStopsequence;
            if (_cursor.isNull(2)) {
              _tmpStopsequence = null;
            } else {
              _tmpStopsequence = _cursor.getString(2);
            }
            final String _tmpStopid;
            if (_cursor.isNull(3)) {
              _tmpStopid = null;
            } else {
              _tmpStopid = _cursor.getString(3);
            }
            final String _tmpStopheadsign;
            if (_cursor.isNull(4)) {
              _tmpStopheadsign = null;
            } else {
              _tmpStopheadsign = _cursor.getString(4);
            }
            final String _tmpStopName;
            if (_cursor.isNull(5)) {
              _tmpStopName = null;
            } else {
              _tmpStopName = _cursor.getString(5);
            }
            final String _tmpStopDesc;
            if (_cursor.isNull(6)) {
              _tmpStopDesc = null;
            } else {
              _tmpStopDesc = _cursor.getString(6);
            }
            final String _tmpStopLat;
            if (_cursor.isNull(7)) {
              _tmpStopLat = null;
            } else {
              _tmpStopLat = _cursor.getString(7);
            }
            final String _tmpStopLong;
            if (_cursor.isNull(8)) {
              _tmpStopLong = null;
            } else {
              _tmpStopLong = _cursor.getString(8);
            }
            final String _tmpAgencyName;
            if (_cursor.isNull(9)) {
              _tmpAgencyName = null;
            } else {
              _tmpAgencyName = _cursor.getString(9);
            }
            final String _tmpAgencyId;
            if (_cursor.isNull(10)) {
              _tmpAgencyId = null;
            } else {
              _tmpAgencyId = _cursor.getString(10);
            }
            final String _tmpRouteColor;
            if (_cursor.isNull(11)) {
              _tmpRouteColor = null;
            } else {
              _tmpRouteColor = _cursor.getString(11);
            }
            final String _tmpRouteName;
            if (_cursor.isNull(12)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(12);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(13);
            final String _tmpName;
            if (_cursor.isNull(14)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(14);
            }
            _result = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
          } else {
            _result = null;
          }
          // Null when no row combines the given agency, route and name pattern.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of one row per stop and route across all agencies, returned as a plain list.
   */
  @Override
  public List<FullStopsInfo> findSearchAllFullDataStation() {
    // The select list has 16 columns. st.stop_id comes first and again at position 4, so every
    // later column sits one index higher than in the other FullStopsInfo queries. DISTINCT applies
    // to the whole selected row, and the GROUP BY on stop_id and route_id already gives one row
    // per stop and route.
    final String _sql = "SELECT DISTINCT(st.stop_id), st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
            + " FROM stops AS s INNER JOIN stop_times AS st ON(s.stop_id = st.stop_id) INNER JOIN trips AS t ON (t.trip_id = st.trip_id) INNER JOIN routes AS r ON (r.route_id = t.route_id) INNER JOIN agency AS a ON (a.agency_id = r.agency_id) GROUP BY st. stop_id, r.route_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a call from inside a suspending transaction before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FullStopsInfo> _result = new ArrayList<FullStopsInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FullStopsInfo _item;
        final String _tmpUniqueStopId;
        if (_cursor.isNull(0)) {
          _tmpUniqueStopId = null;
        } else {
          // Column 0 holds st.stop_id.
          _tmpUniqueStopId = _cursor.getString(0);
        }
        final int _tmpId;
        // From here on each index is shifted by one: id is column 1 and trip_id column 2, and so
        // on up to keyName at column 15.
        _tmpId = _cursor.getInt(1);
        final String _tmpTripId;
        if (_cursor.isNull(2)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(2);
        }
        final String _tmpStopsequence;
        if (_cursor.isNull(3)) {
          _tmpStopsequence = null;
        } else {
          _tmpStopsequence = _cursor.getString(3);
        }
        final String _tmpStopid;
        // The stop id is read from column 0. Columns 0 and 4 both select st.stop_id, so either
        // gives the same value.
        if (_cursor.isNull(0)) {
          _tmpStopid = null;
        } else {
          _tmpStopid = _cursor.getString(0);
        }
        final String _tmpStopheadsign;
        if (_cursor.isNull(5)) {
          _tmpStopheadsign = null;
        } else {
          _tmpStopheadsign = _cursor.getString(5);
        }
        final String _tmpStopName;
        if (_cursor.isNull(6)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(6);
        }
        final String _tmpStopDesc;
        if (_cursor.isNull(7)) {
          _tmpStopDesc = null;
        } else {
          _tmpStopDesc = _cursor.getString(7);
        }
        final String _tmpStopLat;
        if (_cursor.isNull(8)) {
          _tmpStopLat = null;
        } else {
          _tmpStopLat = _cursor.getString(8);
        }
        final String _tmpStopLong;
        if (_cursor.isNull(9)) {
          _tmpStopLong = null;
        } else {
          _tmpStopLong = _cursor.getString(9);
        }
        final String _tmpAgencyName;
        if (_cursor.isNull(10)) {
          _tmpAgencyName = null;
        } else {
          _tmpAgencyName = _cursor.getString(10);
        }
        final String _tmpAgencyId;
        if (_cursor.isNull(11)) {
          _tmpAgencyId = null;
        } else {
          _tmpAgencyId = _cursor.getString(11);
        }
        final String _tmpRouteColor;
        if (_cursor.isNull(12)) {
          _tmpRouteColor = null;
        } else {
          _tmpRouteColor = _cursor.getString(12);
        }
        final String _tmpRouteName;
        if (_cursor.isNull(13)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(13);
        }
        final double _tmpDistance;
        // distance sits at column 14 in this query, one position later than in the fifteen-column
        // queries.
        _tmpDistance = _cursor.getDouble(14);
        final String _tmpName;
        if (_cursor.isNull(15)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(15);
        }
        _item = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of one row per stop across all agencies and routes, in no stated order, returned
   * as a plain list.
   */
  @Override
  public List<FullStopsInfo> findAllFullDataStation() {
    // GROUP BY s.id alone collapses a stop served by several routes into a single row whose route
    // and agency fields come from one of them. findSearchAllFullDataStation groups by stop and
    // route instead, so this method returns fewer rows when routes share stops.
    final String _sql = "SELECT st.id, st.trip_id, st.stop_sequence, st.stop_id, st.stop_headsign, s.stop_name, s.stop_desc, s.stop_lat, s.stop_lon, a.agency_name, a.agency_id, r.route_color, r.route_short_name, 0 AS distance, s.stop_name || '  ' ||  r.route_short_name AS keyName "
            + " FROM stops AS s INNER JOIN stop_times AS st ON(s.stop_id = st.stop_id) INNER JOIN trips AS t ON (t.trip_id = st.trip_id) INNER JOIN routes AS r ON (r.route_id = t.route_id) INNER JOIN agency AS a ON (a.agency_id = r.agency_id) GROUP BY s.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a call from inside a suspending transaction before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty database, or one where no stop has a complete join chain, gives an empty list.
      final List<FullStopsInfo> _result = new ArrayList<FullStopsInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FullStopsInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTripId;
        if (_cursor.isNull(1)) {
          _tmpTripId = null;
        } else {
          _tmpTripId = _cursor.getString(1);
        }
        final String _tmpStopsequence;
        if (_cursor.isNull(2)) {
          _tmpStopsequence = null;
        } else {
          _tmpStopsequence = _cursor.getString(2);
        }
        final String _tmpStopid;
        if (_cursor.isNull(3)) {
          _tmpStopid = null;
        } else {
          _tmpStopid = _cursor.getString(3);
        }
        final String _tmpStopheadsign;
        if (_cursor.isNull(4)) {
          _tmpStopheadsign = null;
        } else {
          _tmpStopheadsign = _cursor.getString(4);
        }
        final String _tmpStopName;
        if (_cursor.isNull(5)) {
          _tmpStopName = null;
        } else {
          _tmpStopName = _cursor.getString(5);
        }
        final String _tmpStopDesc;
        if (_cursor.isNull(6)) {
          _tmpStopDesc = null;
        } else {
          _tmpStopDesc = _cursor.getString(6);
        }
        final String _tmpStopLat;
        if (_cursor.isNull(7)) {
          _tmpStopLat = null;
        } else {
          _tmpStopLat = _cursor.getString(7);
        }
        final String _tmpStopLong;
        if (_cursor.isNull(8)) {
          _tmpStopLong = null;
        } else {
          _tmpStopLong = _cursor.getString(8);
        }
        final String _tmpAgencyName;
        if (_cursor.isNull(9)) {
          _tmpAgencyName = null;
        } else {
          _tmpAgencyName = _cursor.getString(9);
        }
        final String _tmpAgencyId;
        if (_cursor.isNull(10)) {
          _tmpAgencyId = null;
        } else {
          _tmpAgencyId = _cursor.getString(10);
        }
        final String _tmpRouteColor;
        if (_cursor.isNull(11)) {
          _tmpRouteColor = null;
        } else {
          _tmpRouteColor = _cursor.getString(11);
        }
        final String _tmpRouteName;
        if (_cursor.isNull(12)) {
          _tmpRouteName = null;
        } else {
          _tmpRouteName = _cursor.getString(12);
        }
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(13);
        final String _tmpName;
        if (_cursor.isNull(14)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(14);
        }
        _item = new FullStopsInfo(_tmpId,_tmpTripId,_tmpStopsequence,_tmpStopid,_tmpStopheadsign,_tmpStopName,_tmpStopDesc,_tmpStopLat,_tmpStopLong,_tmpAgencyName,_tmpAgencyId,_tmpRouteColor,_tmpRouteName,_tmpDistance,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list. Every column here maps directly to a long, int, double or String, so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
