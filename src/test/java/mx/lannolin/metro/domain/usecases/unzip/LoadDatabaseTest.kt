/*
 * Loads the shipped GTFS data of one region into the test database and checks the outcome: rows
 * per table against the shipped files, progress reports, removal of the unpacked files, station
 * search and the fields of a few rows. Each test ends with a database reset, so one load never
 * carries into another test.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.app.Application
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.data.db.RTWWDatabase
import mx.lannolin.metro.domain.repositories.AgencyAppConfigRepository
import mx.lannolin.metro.domain.repositories.FareRulesRepository
import mx.lannolin.metro.domain.repositories.StopTimesRepository
import mx.lannolin.metro.domain.repositories.TransfersRepository
import mx.lannolin.metro.testing.TestDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadDatabaseTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun reset() = TestDatabase.reset()

    /** Data lines of a shipped GTFS file: no header, blank or "#" lines. */
    private fun rows(folder: String, file: String) =
        File("src/main/rawzip/$folder/$file").readLines().drop(1).count { it.isNotEmpty() && !it.startsWith("#") }

    /**
     * Counts through the raw SQLite helper, so the check does not depend on any DAO. The table
     * name goes straight into the SQL text.
     */
    private fun count(table: String) =
        RTWWDatabase.getDatabase(context).openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use {
            it.moveToFirst()
            it.getInt(0)
        }

    @Test
    fun transferColumnsAreReadByTheirHeaderNames() {
        val transfers = mutableListOf<Transfer>()
        // The loader is called once per line and keeps its state in the refs. The header lists the
        // columns in a different order from Transfer's fields, yet the row must land in the right
        // fields by name.
        val line = LoadTransfersLine(Ref.IntRef(), transfers, Ref.ObjectRef(), LoadDatabase(Region.CDMX))
        line("stop_destination,agency_destination,stop_origin,agency_origin")
        line("MB-303,MB,METRO-105,METRO")

        assertEquals(Transfer(stopOrigin = "METRO-105", originAgency = "METRO", stopDestination = "MB-303", destinationAgency = "MB"), transfers.single())
    }

    @Test
    fun shippedDataLoadsEveryFileAndItsStationsAreFound() = runBlocking {
        val progress = mutableListOf<Double>()

        // load gives true on success and reports progress through the callback.
        assertTrue(LoadDatabase(Region.CDMX) { progress.add(it) }.load(context))

        // Each table must hold exactly one row per data line of its file. No header, blank or
        // comment line may slip in, and no row may be lost.
        mapOf(
            "agency" to "agency.txt", "routes" to "routes.txt", "trips" to "trips.txt",
            "stops" to "stops.txt", "stop_times" to "stop_times.txt",
            "agency_app_config" to "agency_app_config.txt", "fare_attributes" to "fare_attributes.txt",
            "fare_rules" to "fare_rules.txt"
        ).forEach { (table, file) -> assertEquals(table, rows("cdmx_gtfs", file), count(table)) }
        // Transfers come from the extensions folder, not from the main GTFS folder.
        assertEquals(rows("cdmx_gtfs_extensions", "atransfers_extensions.txt"), count("transfers"))
        // shapes.txt is skipped on purpose ("Nothing to do for the moment")
        assertEquals(0, count("shapes"))
        // One step per file with a loader (9 of the 10), up to 100; the unzipped files are gone afterwards
        assertEquals(9, progress.size)
        assertEquals(100.0, progress.maxOrNull()!!, 0.001)
        assertTrue(context.filesDir.listFiles().isNullOrEmpty())

        val search = StopTimesRepository(context, Region.CDMX)
        // The accentless word and the full accented name find the same single stop. The next name
        // matches two stops.
        assertEquals(setOf("METRO-205"), search.findStation("zocalo", null, Region.CDMX).map { it.stopId }.toSet())
        assertEquals(setOf("METRO-205"), search.findStation("Zócalo/Tenochtitlan", null, Region.CDMX).map { it.stopId }.toSet())
        assertEquals(setOf("METRO-108", "METRO-206"), search.findStation("pino suarez", null, Region.CDMX).map { it.stopId }.toSet())

        // Columns land in the entities' fields
        val transfer = TransfersRepository(context).getAll().first { it.stopOrigin == "METRO-105" && it.stopDestination == "MB-303" }
        assertEquals("METRO" to "MB", transfer.originAgency to transfer.destinationAgency)
        val config = AgencyAppConfigRepository(context).get("MB")
        // Text columns stay strings, while agencySpeed and mainOrder come back as numbers.
        assertEquals(listOf("menu_3", "true", "Metrobús"), listOf(config.linesMenu, config.searchRouteSelected, config.shortName))
        assertEquals(5.5, config.agencySpeed, 0.0)
        assertEquals(2, config.mainOrder)
        val fareRules = FareRulesRepository(context).getAll()
        // In the shipped data, every fare rule has empty origin and destination ids.
        assertEquals(listOf("" to ""), fareRules.map { it.originId to it.destinationId }.distinct())
        assertTrue(fareRules.any { it.fareId == "TER_SIN_COSTO" })
    }

    @Test
    fun aSecondLoadReplacesTheRowsInsteadOfAddingThem() = runBlocking {
        // The first load sets the baseline. After the second load the stop count must be
        // unchanged, and stop_times must still have one row per line of its file.
        LoadDatabase(Region.CDMX).load(context)
        val stops = count("stops")

        assertTrue(LoadDatabase(Region.CDMX).load(context))

        assertEquals(stops, count("stops"))
        assertEquals(rows("cdmx_gtfs", "stop_times.txt"), count("stop_times"))
    }

    @Test
    fun quotedCoordinatesWithADecimalCommaBecomeNumbers() {
        // Quoted numbers lose their quotes and get a decimal point instead of the comma, so the
        // line splits into exactly five fields.
        assertEquals("X,A,-99.1327,19.4253,0",
            LoadDatabase(Region.CDMX).reformattCoordinates("X,A,\"-99,1327\",\"19,4253\",0"))
    }
}
