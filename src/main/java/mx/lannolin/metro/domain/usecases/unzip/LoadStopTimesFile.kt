/*
 * Wraps LoadDatabase.loadStopTimes as a use case holding the database, context and file, so
 * callers pass only a coroutine scope.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context

import java.io.File

import kotlinx.coroutines.CoroutineScope

class LoadStopTimesFile(
    private val database: LoadDatabase,
    private val context: Context,
    private val file: File
) {

    operator fun invoke(scope: CoroutineScope) {
        database.loadStopTimes(scope, context, file)
    }

}
