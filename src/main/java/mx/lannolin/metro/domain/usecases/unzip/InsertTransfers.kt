/*
 * Stores the parsed transfer list through the given repository in one insert call, then logs a
 * debug message once that call returns.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.util.Log
import mx.lannolin.metro.data.db.entities.Transfer
import mx.lannolin.metro.domain.repositories.TransfersRepository

internal suspend fun LoadDatabase.insertTransfers(
        transfersRepository: TransfersRepository,
        transfers: List<Transfer>
) {
    transfersRepository.insert(transfers)
    Log.d(LoadDatabase.TAG_TRANSFERS, "Termine de insertar la lista de ${LoadDatabase.TAG_TRANSFERS}")
}
