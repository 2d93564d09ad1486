/*
 * Prices one origin-to-destination leg in two lookups. The fare rule for the pair gives a fare id,
 * and the fare attributes for that id give the price, which goes into the shared fare holder. If
 * either lookup finds nothing, the travelsWithoutPrice counter goes up and the holder keeps its
 * earlier value. The result pairs the counter with the holder's current value.
 */
package mx.lannolin.metro.domain.usecases.routes

import kotlin.jvm.internal.Ref

import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.repositories.FareAttributesRepository
import mx.lannolin.metro.domain.repositories.FareRulesRepository

internal suspend fun FindShorterPathImpl.fetchFare(
    origin: String?,
    destination: String?,
    fareRulesRepository: FareRulesRepository,
    fareAttributesRepository: FareAttributesRepository,
    fare: Ref.DoubleRef
): Pair<Int, Double> {
    // A null endpoint returns at once and does not count the leg as unpriced.
    if (origin === null || destination == null) {
        RTWWLog.d(FindShorterPathImpl.TAG, "Error no pueden tener valores nullos: origin=$origin a destination=$destination")
        return Pair(travelsWithoutPrice, fare.element)
    }
    val fareRule = fareRulesRepository.get(origin, destination)
    if (fareRule === null) {
        travelsWithoutPrice++
        RTWWLog.d(FindShorterPathImpl.TAG, "No pude obtener la tarifa para fareRule: $origin a $destination")
    } else {
        val fareAttr = fareAttributesRepository.getByFareId(fareRule.fareId)
        if (fareAttr === null) {
            travelsWithoutPrice++
            RTWWLog.d(FindShorterPathImpl.TAG, "No pude obtener la tarifa para fareAttribute: ${fareRule.fareId}")
        } else {
            fare.element = fareAttr.price
        }
    }
    return Pair(travelsWithoutPrice, fare.element)
}
