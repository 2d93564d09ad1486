/*
 * Logs the fare-attribute list and its size, then hands the whole list to the repository's insert
 * in one suspend call, and logs again once that call returns.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.util.Log
import mx.lannolin.metro.data.db.entities.FareAttribute
import mx.lannolin.metro.domain.repositories.FareAttributesRepository

internal suspend fun insertFareAttributes(
    fareAttributes: List<FareAttribute>,
    fareAttributesRepository: FareAttributesRepository
) {
    Log.d(LoadDatabase.TAG_FARE_ATTRIBUTES, fareAttributes.toString())
    Log.d(LoadDatabase.TAG_FARE_ATTRIBUTES, "transfers size = ${fareAttributes.size}")
    fareAttributesRepository.insert(fareAttributes)
    Log.d(
        LoadDatabase.TAG_FARE_ATTRIBUTES,
        "Termine de insertar la lista de ${LoadDatabase.TAG_FARE_ATTRIBUTES}"
    )
}
