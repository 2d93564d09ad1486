package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * Same wiring as block 7; only the trips file it is given differs.
 */
class LoadTripsBlock8(
    private val database: LoadDatabase,
    private val context: Context,
    private val file: File
) {

    operator fun invoke(scope: CoroutineScope) {
        database.loadTrips(scope, context, file)
    }

}
