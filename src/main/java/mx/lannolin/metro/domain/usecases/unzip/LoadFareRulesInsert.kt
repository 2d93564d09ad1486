/*
 * Logs how many fare rules arrived, passes the whole list to the repository's insert in one
 * suspend call, and logs once that call returns.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.util.Log
import mx.lannolin.metro.data.db.entities.FareRule
import mx.lannolin.metro.domain.repositories.FareRulesRepository

internal suspend fun insertFareRules(
    fareRules: List<FareRule>,
    fareRulesRepository: FareRulesRepository
) {
    Log.d(LoadDatabase.TAG_FARE_RULES, "transfers size = ${fareRules.size}")
    fareRulesRepository.insert(fareRules)
    Log.d(LoadDatabase.TAG_FARE_RULES, "Termine de insertar la lista de ${LoadDatabase.TAG_FARE_RULES}")
}
