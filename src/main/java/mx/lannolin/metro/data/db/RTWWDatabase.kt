/*
 * Defines the app's Room database over eleven entity tables, eleven DAO accessors and the chain of
 * schema migrations from version 1 up to DB_VERSION. Callers get the database through getDatabase,
 * which builds one instance lazily under a lock and registers every migration, and all DAOs then
 * share that instance. When an installed database is older, Room runs the registered migrations
 * one version at a time until it reaches DB_VERSION, then checks the tables against the entities
 * in the annotation. stopTimesDAO is the one accessor written by hand, and it is cached with the
 * same double-checked locking as the database.
 */
package mx.lannolin.metro.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import mx.lannolin.metro.data.db.dao.AgencyAppConfigDAO
import mx.lannolin.metro.data.db.dao.AgencyDAO
import mx.lannolin.metro.data.db.dao.FareAttributesDAO
import mx.lannolin.metro.data.db.dao.FareRulesDAO
import mx.lannolin.metro.data.db.dao.MessagesDAO
import mx.lannolin.metro.data.db.dao.RouteDAO
import mx.lannolin.metro.data.db.dao.ShapeDAO
import mx.lannolin.metro.data.db.dao.StopDAO
import mx.lannolin.metro.data.db.dao.StopTimesDAO
import mx.lannolin.metro.data.db.dao.StopTimesDAO_Impl
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.data.db.entities.AgencyAppConfig
import mx.lannolin.metro.data.db.entities.FareAttribute
import mx.lannolin.metro.data.db.entities.FareRule
import mx.lannolin.metro.data.db.entities.Messages
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.data.db.entities.Shape
import mx.lannolin.metro.data.db.entities.Stop
import mx.lannolin.metro.data.db.entities.StopTimes
import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.data.db.dao.TransferDAO
import mx.lannolin.metro.data.db.dao.TripDAO

/**
 * Room uses this as the database file name, so changing it opens a new, empty database and leaves
 * the old file unused.
 */
const val DB_NAME: String = "rtww_database"
/**
 * Must match the end version of the last migration, which is 14 via migration_13_14. Raising it
 * after an entity change needs a new Migration from the old number, added in getDatabase, or Room
 * fails to open an upgraded install.
 */
const val DB_VERSION: Int = 14

/**
 * With exportSchema false, Room writes no schema JSON, so the SQL in the migrations below must be
 * kept matching the entities by hand.
 */
@Database(
    entities = [
        Agency::class,
        AgencyAppConfig::class,
        FareAttribute::class,
        FareRule::class,
        Messages::class,
        Route::class,
        Stop::class,
        Shape::class,
        Transfer::class,
        Trip::class,
        StopTimes::class
    ],
    version = DB_VERSION,
    exportSchema = false
)
abstract class RTWWDatabase : RoomDatabase() {

    /**
     * Room's generated implementation of StopTimesDAO is kept in the sources, so Room is not asked
     * to generate it again.
     */
    open fun stopTimesDAO(): StopTimesDAO = _stopTimesDAO ?: synchronized(this) {
        // The second null check runs under the lock, so two threads that both saw null build only
        // one StopTimesDAO_Impl. The first thread to enter stores it, and the other thread returns
        // that same object.
        _stopTimesDAO ?: StopTimesDAO_Impl(this).also { _stopTimesDAO = it }
    }

    /**
     * Volatile makes the write in stopTimesDAO visible to threads that read the field on the
     * unlocked fast path.
     */
    @Volatile
    private var _stopTimesDAO: StopTimesDAO? = null
    /**
     * Room generates the bodies of these abstract accessors in its implementation subclass, and
     * each returns a DAO bound to this database instance.
     */
    abstract fun tripDAO(): TripDAO
    abstract fun agencyDAO(): AgencyDAO
    abstract fun transferDAO(): TransferDAO
    abstract fun agencyAppConfigDAO(): AgencyAppConfigDAO
    abstract fun messagesDAO(): MessagesDAO
    abstract fun stopDAO(): StopDAO
    abstract fun routeDAO(): RouteDAO
    abstract fun fareAttributesDAO(): FareAttributesDAO
    abstract fun fareRulesDAO(): FareRulesDAO
    abstract fun shapeDAO(): ShapeDAO

    companion object {

        /**
         * Volatile for the same reason as _stopTimesDAO: getDatabase reads it first without taking
         * the lock.
         */
        @Volatile
        private var INSTANCE: RTWWDatabase? = null

        /**
         * Drops and recreates both fare tables, so any fare rows stored at version 8 are lost.
         */
        val migration_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS fare_rules")
                database.execSQL("DROP TABLE IF EXISTS fare_attributes")

                database.execSQL(
                    "CREATE TABLE fare_rules (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fare_id TEXT NOT NULL, origin_id TEXT NOT NULL, destination_id TEXT NOT NULL)"
                )

                // fare_rules is indexed on origin_id and destination_id separately, so a lookup by
                // either endpoint can use an index. The index names follow Room's
                // index_table_column form, which Room compares with the entity's declared indices
                // when it validates the schema.
                database.execSQL("CREATE INDEX index_fare_rules_origin_id ON fare_rules (origin_id)")
                database.execSQL("CREATE INDEX index_fare_rules_destination_id ON fare_rules (destination_id)")

                database.execSQL(
                    "CREATE TABLE fare_attributes (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fare_id TEXT NOT NULL, price REAL NOT NULL, currency_type TEXT NOT NULL, payment_method TEXT NOT NULL, transfers TEXT NOT NULL, agency_id TEXT NOT NULL, transfer_duration TEXT NOT NULL)"
                )
            }
        }

        /**
         * Only adds the shapes table. Every shape column, including the sequence and coordinates,
         * is TEXT, and the Shape entity's fields must map to TEXT to pass validation.
         */
        val migration_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE shapes (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, shape_id TEXT NOT NULL, shape_pt_sequence TEXT NOT NULL, shape_dist_traveled TEXT NOT NULL, shape_pt_lat TEXT NOT NULL, shape_pt_lon TEXT NOT NULL)"
                )
            }
        }

        val migration_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds an index without touching rows, so stop_times data from version 10 is kept.
                database.execSQL("CREATE INDEX index_stop_times_trip_id ON stop_times (trip_id)")
            }
        }

        val migration_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite's ALTER TABLE cannot add a UNIQUE constraint, so app_messages is rebuilt
                // and its stored messages are discarded. From this version on, a second row with
                // the same id_remote fails to insert.
                database.execSQL("DROP TABLE IF EXISTS app_messages")
                database.execSQL(
                    "CREATE TABLE app_messages (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_remote TEXT NOT NULL UNIQUE, message TEXT NOT NULL, handled INTEGER NOT NULL)"
                )
            }
        }

        val migration_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Clears all messages but keeps agency_app_config rows. Those rows receive the
                // declared defaults, so a version 12 row ends up with main_order 10.
                database.execSQL("DELETE FROM app_messages")

                // SQLite rejects adding a NOT NULL column without a non-null DEFAULT, which is why
                // each added column declares one.
                database.execSQL("ALTER TABLE agency_app_config ADD main_order INTEGER DEFAULT 10 NOT NULL")
                database.execSQL("ALTER TABLE agency_app_config ADD short_name TEXT DEFAULT '' NOT NULL")
            }
        }

        val migration_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds an index on stops.stop_id and keeps the existing stop rows.
                database.execSQL("CREATE INDEX index_stops_stop_id ON stops (stop_id)")
            }
        }

        /**
         * Declared out of order, but Room picks migrations by their start and end versions, not by
         * source or list position. Transfers is rebuilt with agency columns next to each stop, and
         * all older transfer rows are dropped.
         */
        val migration_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS transfers")

                database.execSQL(
                    "CREATE TABLE transfers (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, stop_origin TEXT NOT NULL, agency_origin TEXT NOT NULL, stop_destination TEXT NOT NULL, agency_destination TEXT NOT NULL)"
                )

                database.execSQL("CREATE INDEX index_transfers_stop_origin ON transfers (stop_origin)")
                database.execSQL("CREATE INDEX index_transfers_stop_destination ON transfers (stop_destination)")

            }
        }

        val migration_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Empties app_messages, then rebuilds stops with the thirteen listed columns,
                // including searchable_text. All stop rows from version 6 are lost.
                database.execSQL("DELETE FROM app_messages")
                database.execSQL("DROP TABLE IF EXISTS stops")
                database.execSQL(
                    "CREATE TABLE stops (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, stop_id TEXT NOT NULL, stop_code TEXT NOT NULL, stop_name TEXT NOT NULL, stop_desc TEXT NOT NULL, stop_lat TEXT NOT NULL, stop_lon TEXT NOT NULL, zone_id TEXT NOT NULL, stop_url TEXT NOT NULL, location_type INTEGER NOT NULL, parent_station TEXT NOT NULL, wheelchair_boarding INTEGER NOT NULL, searchable_text TEXT NOT NULL)"
                )
            }
        }

        val migration_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Here id_remote is not UNIQUE, so duplicate ids can exist up to version 11. They
                // do not block the 11 to 12 step, because that step drops the table.
                database.execSQL("DROP TABLE IF EXISTS app_messages")
                database.execSQL(
                    "CREATE TABLE app_messages (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id_remote TEXT NOT NULL, message TEXT NOT NULL, handled INTEGER NOT NULL)"
                )


            }
        }

        val migration_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both tables are rebuilt, with agency_app_config now including
                // search_route_selected, and the existing rows of both are lost.
                database.execSQL("DROP TABLE IF EXISTS agency_app_config")
                database.execSQL("DROP TABLE IF EXISTS transfers")
                database.execSQL(
                    "CREATE TABLE agency_app_config (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, agency_id TEXT NOT NULL, lines_menu TEXT NOT NULL, agency_speed REAL NOT NULL, search_route_selected TEXT NOT NULL)"
                )

                database.execSQL(
                    "CREATE TABLE transfers (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, stop_origin TEXT NOT NULL, stop_destination TEXT NOT NULL)"
                )

                // The same two transfers indexes are created again because dropping a table also
                // drops its indexes.
                database.execSQL("CREATE INDEX index_transfers_stop_origin ON transfers (stop_origin)")
                database.execSQL("CREATE INDEX index_transfers_stop_destination ON transfers (stop_destination)")
            }
        }

        val migration_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rebuilds agency_app_config with agency_speed as REAL, and old config rows are
                // lost.
                database.execSQL("DROP TABLE IF EXISTS agency_app_config")
                database.execSQL(
                    "CREATE TABLE agency_app_config (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, agency_id TEXT NOT NULL, lines_menu TEXT NOT NULL, agency_speed REAL NOT NULL)"
                )
            }
        }

        // Migrates schema version 2 to 3
        val migration_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // stop_times is recreated empty, with stop_sequence as INTEGER and the time fields
                // as TEXT.
                database.execSQL("DROP TABLE IF EXISTS stop_times")
                database.execSQL(
                    "CREATE TABLE stop_times (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, trip_id TEXT NOT NULL, stop_sequence INTEGER NOT NULL, stop_id TEXT NOT NULL, stop_headsign TEXT NOT NULL, arrival_time TEXT NOT NULL, departure_time TEXT NOT NULL, pickup_type TEXT NOT NULL, drop_off_type TEXT NOT NULL, shape_dist_traveled TEXT NOT NULL)"
                )
            }
        }

        val migration_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreates transfers with only origin and destination stops, and earlier transfer
                // rows are dropped.
                database.execSQL("DROP TABLE IF EXISTS transfers")
                database.execSQL(
                    "CREATE TABLE transfers (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, stop_origin TEXT NOT NULL, stop_destination TEXT NOT NULL)"
                )
            }
        }

        /**
         * Returns the one RTWWDatabase for the process. The first call builds it, and later calls
         * return the cached instance without locking. A fresh install is created directly at
         * DB_VERSION without running any migration, while an install at version 1 runs all
         * thirteen migrations in order.
         */
        fun getDatabase(context: Context): RTWWDatabase {
            return INSTANCE ?: synchronized(this) {
                // applicationContext keeps the singleton from holding an Activity. A thread that
                // waited for the lock keeps the instance built before it.
                INSTANCE = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    RTWWDatabase::class.java,
                    DB_NAME
                )
                    .addMigrations(
                        migration_1_2,
                        migration_2_3,
                        migration_3_4,
                        migration_4_5,
                        migration_5_6,
                        migration_6_7,
                        migration_7_8,
                        migration_8_9,
                        migration_9_10,
                        migration_10_11,
                        migration_11_12,
                        migration_12_13,
                        migration_13_14,
                    )
                    .build()

                // INSTANCE was assigned just above while holding the lock, so the assertion cannot
                // fail. Threads that waited for the lock return the instance the first thread
                // built.
                INSTANCE!!
            }
        }
    }
}
