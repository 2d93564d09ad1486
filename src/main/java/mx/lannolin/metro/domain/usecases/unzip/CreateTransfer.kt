/*
 * Builds a list of transfers between nearby stops on different routes and writes it as
 * comma-separated text in the app cache. createTransfersFile loads every stop and compares each
 * pair by straight-line distance against a limit set by agency. It keeps each close pair in one
 * direction only. Stations seen along the way go into cacheStations, which findStations reads
 * before asking the repository for a station's agency.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import android.location.Location
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import mx.lannolin.metro.App
import mx.lannolin.metro.data.db.models.FullStopsInfo
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.CDMXStation
import mx.lannolin.metro.domain.entities.Station
import mx.lannolin.metro.domain.repositories.StopTimesRepository

class CreateTransfer(private val region: Region) {

  /**
   * Maps stop id to station and keeps the first entry stored for an id; it stays filled across
   * calls on the same instance.
   */
  val cacheStations: MutableMap<String, Station> = mutableMapOf()

  suspend fun createTransfersFile(context: Context) {
    val stationList = mutableListOf<FullStopsInfo>()
    val repository = StopTimesRepository(context, region)
    stationList.addAll(repository.findAllFullDataStation())
    val transfers: MutableMap<String, MutableList<String>> = mutableMapOf()
    // Compares every ordered pair, so the work grows with the square of the stop count; each
    // origin is cached as its outer turn begins.
    for (j in stationList.indices) {
      RTWWLog.d("trasbordos", stationList[j].stopId)
      insertInCached(CDMXStation(stationList[j]))
      for (k in stationList.indices) {
        if (stationList[j].stopId != stationList[k].stopId) {
          if (stationList[j].routeShortName != stationList[k].routeShortName) {
            val locationStart = Location("origin")
            locationStart.setLatitude(stationList[j].lat.toDouble())
            locationStart.setLongitude(stationList[j].lon.toDouble())
            val locationNext = Location("destination")
            locationNext.setLatitude(stationList[k].lat.toDouble())
            locationNext.setLongitude(stationList[k].lon.toDouble())
            // Distance is in meters and the limit follows the origin's agency: a METRO and MB pair
            // 300 m apart passes with METRO as origin (limit 320) but not the reverse (limit 250).
            val meters = locationStart.distanceTo(locationNext).toDouble()
            if (meters > agencyRules(stationList[j].agencyId)) {
              continue
            }
            // An origin's first destination goes through the full check; later ones are appended
            // only when the reverse pair is not stored yet.
            if (!transfers.containsKey(stationList[j].stopId)) {
              var exist = false
              if (transfers[stationList[j].stopId] != null) {
                for (s in transfers[stationList[j].stopId]!!) if (s == stationList[k].stopId) exist = true
              }
              // Skips the pair when the destination already lists this origin. For stops A and B
              // 200 m apart, A stores B first; on B's turn A's list already holds B, so the pair
              // is kept once.
              if (transfers[stationList[k].stopId] != null) {
                for (s in transfers[stationList[k].stopId]!!) if (s == stationList[j].stopId) exist = true
              }
              if (!exist) {
                if (transfers[stationList[j].stopId] == null) {
                  val list = mutableListOf<String>()
                  list.add(stationList[k].stopId)
                  transfers[stationList[j].stopId] = list
                } else {
                  transfers[stationList[j].stopId]!!.add(stationList[k].stopId)
                }
              }
            } else if (transfers[stationList[k].stopId]?.contains(stationList[j].stopId) != true) {
              val list = transfers[stationList[j].stopId] ?: mutableListOf()
              list.add(stationList[k].stopId)
              transfers[stationList[j].stopId] = list
            }
          }
        }
      }
    }
    val baseTransfers = StringBuilder()
    // Each row is origin id, origin agency, destination id and destination agency, with a trailing
    // comma, framed by START and END markers.
    baseTransfers.append("########## START\n")
    baseTransfers.append("#origin,agency,destination,agency,\n")
    for ((stopId, value) in transfers) {
      val origin = findStations(stopId, context)
      for (destination in value) {
        val transfer = findStations(destination, context)
        baseTransfers.append("$stopId,${origin.agencyId},$destination,${transfer.agencyId},\n")
      }
    }
    baseTransfers.append("########## END\n")
    writeOnFile(baseTransfers, context)
    RTWWLog.d("trasbordos", ">> END")
  }

  fun insertInCached(station: Station) {
    if (cacheStations[station.stopId] == null) {
      cacheStations.put(station.stopId, station)
    }
  }

  /**
   * Returns the cached station, or else loads it through a repository built for App.region and
   * caches it; the !! throws when the id is not found.
   */
  private suspend fun findStations(key: String, context: Context): Station {
    return cacheStations[key]
      ?: run {
        val repository = StopTimesRepository(context, App.region)
        val newData = repository.findFullDataStationById(key)!!
        cacheStations.put(key, newData)
        newData
      }
  }

  /**
   * Maximum transfer distance in meters by agency id; unknown ids get 0, so only stops at the same
   * point pass.
   */
  private fun agencyRules(agencyId: String): Int {
    return when (agencyId) {
      "METRO" -> 320
      "MCB" -> 250
      "SUB" -> 250
      "MB" -> 250
      "TROLE" -> 250
      "TL" -> 250
      "CC" -> 25
      "ECO" -> 25
      "MXB" -> 250
      "MXC" -> 250
      "PMB" -> 250
      "RTP" -> 25
      "TER" -> 320
      "CABLE" -> 300
      else -> 0
    }
  }

  /**
   * Replaces transferGenerated.txt in the cache directory; any exception is printed and swallowed,
   * so the caller sees no failure.
   */
  fun writeOnFile(sb: StringBuilder, context: Context) {
    try {
      val newFile = File(context.cacheDir, "/transferGenerated.txt")
      newFile.createNewFile()
      val fo = FileOutputStream(newFile)
      // Closing the writer also closes the stream, even when the write fails.
      OutputStreamWriter(fo).use { outputStreamWriter -> outputStreamWriter.append(sb.toString()) }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  companion object {
    private val TAG: String? = javaClass.simpleName
  }
}
