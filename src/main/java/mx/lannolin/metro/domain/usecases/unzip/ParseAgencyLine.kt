/*
 * Line callback for an agency CSV: the first call stores the header's column positions in the
 * shared keys, and each later non-empty line not starting with # becomes an Agency read by column
 * name. Each Agency is inserted in its own coroutine on the given scope. lineNum is shared state
 * and must start at 0.
 */
package mx.lannolin.metro.domain.usecases.unzip

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.domain.repositories.AgencyRepository

class ParseAgencyLine(
    private val lineNum: Ref.IntRef,
    private val database: LoadDatabase,
    private val keys: Ref.ObjectRef<kotlin.collections.HashMap<String, Int>>,
    private val scope: CoroutineScope,
    private val agencyRepository: AgencyRepository
) : (String) -> Unit {

    override fun invoke(line: String) {
        if (lineNum.element > 0) {
            if (line.isNotEmpty() && !line.startsWith("#")) {
                val list = line.split(",")
                // Any null from safeValue becomes an empty string, so every Agency field is
                // non-null.
                val agency = Agency(
                    agencyId = database.safeValue("agency_id", keys.element, list) ?: "",
                    name = database.safeValue("agency_name", keys.element, list) ?: "",
                    url = database.safeValue("agency_url", keys.element, list) ?: "",
                    timezone = database.safeValue("agency_timezone", keys.element, list) ?: "",
                    lang = database.safeValue("agency_lang", keys.element, list) ?: "",
                    phone = database.safeValue("agency_phone", keys.element, list) ?: ""
                )
                // Launched without waiting, so this callback returns before the row is stored.
                scope.launch {
                    agencyRepository.insert(agency)
                }
            }
        } else {
            // Header line: map column names to their positions
            keys.element = database.calculatePositionsInFile(line) as HashMap<String, Int>
        }
        // Counts every line, including blank and comment lines, so only the first call reads the
        // header.
        lineNum.element = lineNum.element + 1
    }
}
