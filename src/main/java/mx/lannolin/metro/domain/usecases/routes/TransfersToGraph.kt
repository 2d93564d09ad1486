/*
 * Passes each transfer's origin and destination stop to g.agregarRuta with a weight taken from the
 * navigation mode. A transfer within one agency weighs transfersWeight + 3. A transfer between
 * agencies weighs transfersWeight + 6 + priceWeight.
 */
package mx.lannolin.metro.domain.usecases.routes

import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.device.utils.RTWWLog

internal suspend fun transfersToGraph(
    mode: FindShorterPathImpl.Companion.NavigationMode,
    stations: List<Transfer>,
    g: GraphFindShorterPath
) {
    RTWWLog.d(FindShorterPathImpl.TAG, "mode = $mode")
    RTWWLog.d(FindShorterPathImpl.TAG, "Thread started Thread = ${Thread.currentThread().name}, method = transfersToGraph")
    for (station in stations) {
        // For example, with transfersWeight 2 and priceWeight 5, a same-agency transfer weighs 5
        // and a cross-agency one weighs 13.
        if (station.originAgency == station.destinationAgency) {
            g.agregarRuta(
                station.stopOrigin,
                station.stopDestination,
                mode.transfersWeight + 3
            )
        } else {
            g.agregarRuta(
                station.stopOrigin,
                station.stopDestination,
                mode.transfersWeight + 6 + mode.priceWeight
            )
        }
    }
    RTWWLog.d(FindShorterPathImpl.TAG, "Thread end Thread = ${Thread.currentThread().name}, method = transfersToGraph")
}
