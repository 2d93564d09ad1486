package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * Same wiring as block 5; only the routes file it is given differs.
 */
class LoadRoutesBlock6(
    private val database: LoadDatabase,
    private val context: Context,
    private val file: File
) {

    operator fun invoke(scope: CoroutineScope) {
        database.loadRoutes(scope, context, file)
    }

}
