/*
 * Handles one line of a transfers CSV per call, so an instance can be passed where a (String) ->
 * Unit line callback is expected. The line counter and header map live in Ref boxes, and the
 * output list is owned by the caller. Because of this, updates persist between calls and the
 * caller sees the collected transfers afterwards. The first call must receive the header line.
 */
package mx.lannolin.metro.domain.usecases.unzip

import kotlin.jvm.internal.Ref
import mx.lannolin.metro.data.db.entities.Transfer

internal class LoadTransfersLine(private val lineNum: Ref.IntRef, private val transfers: MutableList<Transfer>, private val keys: Ref.ObjectRef<MutableMap<String, Int>>, private val dataBase: LoadDatabase) : Function1<String, Unit> {
    override fun invoke(line: String) {
        if (lineNum.element > 0) {
            if (line.isNotEmpty() && !line.startsWith("#")) {
                val dataLine = line.split(",")

                // Fields are read through the header's keys, so the column order does not matter; a
                // missing column gives "".
                val stopOrigin = dataBase.safeValue("stop_origin", keys.element, dataLine) ?: ""
                val originAgency = dataBase.safeValue("agency_origin", keys.element, dataLine) ?: ""
                val stopDestination = dataBase.safeValue("stop_destination", keys.element, dataLine) ?: ""
                val destinationAgency = dataBase.safeValue("agency_destination", keys.element, dataLine) ?: ""

                val transfer = Transfer(
                        stopOrigin = stopOrigin,
                        originAgency = originAgency,
                        stopDestination = stopDestination,
                        destinationAgency = destinationAgency
                )

                transfers.add(transfer)
            }
        } else {
            // The first line holds the column names
            keys.element = dataBase.calculatePositionsInFile(line) as MutableMap<String, Int>
        }

        // Incremented for skipped blank and '#' lines too, so only the first call sets the keys.
        lineNum.element++
    }
}
