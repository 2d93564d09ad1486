package mx.lannolin.metro.domain.usecases.unzip

import android.util.Log
import java.io.File
import mx.lannolin.metro.data.db.entities.Trip
import mx.lannolin.metro.domain.repositories.TripRepository

/**
 * Writes all trips of one file in one repository call, logging the count before and completion
 * after.
 */
internal suspend fun insertTrips(
    tripRepository: TripRepository,
    trips: List<Trip>,
    file: File
) {
    Log.d(LoadDatabase.TAG_TRIPS, "${file.name} size = ${trips.size}")
    tripRepository.insert(trips)
    Log.d(LoadDatabase.TAG_TRIPS, "Termine de insertar la lista de ${file.name}")
}
