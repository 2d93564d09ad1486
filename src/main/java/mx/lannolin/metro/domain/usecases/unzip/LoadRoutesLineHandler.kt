/*
 * Turns each line of a routes CSV into a Route and stores it through the repository. The caller
 * feeds lines one by one. The first line builds the shared column-name map in keys, and later
 * lines read their fields by column name through it. Each insert starts as its own coroutine in
 * the given scope, so parsing does not wait for storage.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mx.lannolin.metro.data.db.entities.Route
import mx.lannolin.metro.domain.repositories.RouteRepository
import kotlin.jvm.internal.Ref

internal class LoadRoutesLineHandler(
    private val lineNum: Ref.IntRef,
    private val database: LoadDatabase,
    private val keys: Ref.ObjectRef<MutableMap<String, Int>>,
    private val scope: CoroutineScope,
    private val repository: RouteRepository
) : (String) -> Unit {
    override fun invoke(line: String) {
        if (lineNum.element > 0) {
            Log.d(LoadDatabase.TAG_ROUTES, line)
            if (line.isNotEmpty() && !line.startsWith("#")) {
                // Split on commas that are not inside quoted fields
                val pattern = ",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"
                // Splits only on commas followed by an even number of quotes. For 1,"A, B",3 the
                // tokens are 1, "A, B" and 3, and the quotes are kept.
                val tokens = line.split(pattern.toRegex())
                val route = Route(
                    agencyId = database.safeValue("agency_id", keys.element, tokens) ?: "",
                    shortName = database.safeValue("route_short_name", keys.element, tokens) ?: "",
                    longName = database.safeValue("route_long_name", keys.element, tokens) ?: "",
                    desc = database.safeValue("route_desc", keys.element, tokens) ?: "",
                    type = database.safeValue("route_type", keys.element, tokens) ?: "",
                    url = database.safeValue("route_url", keys.element, tokens) ?: "",
                    color = database.safeValue("route_color", keys.element, tokens) ?: "",
                    textColor = database.safeValue("route_text_color", keys.element, tokens) ?: "",
                    routeId = database.safeValue("route_id", keys.element, tokens) ?: ""
                )
                // invoke does not wait for this insert, so the route may still be unsaved when the
                // next line arrives.
                scope.launch {
                    val id = repository.insert(route)
                    Log.d(LoadDatabase.TAG_ROUTES, "$id - $route")
                }
            }
        } else {
            // Header line: map column names to their positions
            keys.element = database.calculatePositionsInFile(line) as MutableMap<String, Int>
        }
        // Counts every line, blank and commented ones included, so only the very first line is
        // treated as the header.
        lineNum.element++
    }
}
