/*
 * Awaits each non-null deferred in list order, skipping nulls.
 */
package mx.lannolin.metro.domain.usecases.routes

import kotlinx.coroutines.Deferred

internal suspend fun loadLinearStations(queue: List<Deferred<Unit>?>) {
    for (deferred in queue) {
        deferred?.await()
    }
}
