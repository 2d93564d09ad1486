package mx.lannolin.metro.route

import android.content.Context
import kotlinx.coroutines.runBlocking
import mx.lannolin.metro.data.rest.backend.IssueDataResponse
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.domain.repositories.api.IssuesRepository
import mx.lannolin.metro.domain.usecases.unzip.LoadDatabase
import mx.lannolin.metro.domain.usecases.unzip.Region
import mx.lannolin.metro.testing.TestDatabase

/**
 * The shipped data loaded by the app's loader, and the issues the planner reads, set in the
 * repository's shared cache.
 */
object RouteTestData {

    fun load(context: Context) = runBlocking { check(LoadDatabase(Region.CDMX).load(context)) }

    fun reset() {
        TestDatabase.reset()
        feedIssues(null)
    }

    /** null empties the cache, so the next read asks the backend. */
    fun feedIssues(issues: List<IssueResponse>?) {
        IssuesRepository::class.java.getDeclaredField("_cache").apply { isAccessible = true }
            .set(null, issues?.let { IssueDataResponse(it.toMutableList()) })
    }

    /**
     * Feeds [issues] once the backend's own have reached the cache, so a fetch still under way
     * does not overwrite them afterwards.
     */
    fun feedIssuesOverTheBackends(context: Context, issues: List<IssueResponse>) {
        val repository = IssuesRepository.getInstance(Region.CDMX, context)
        val end = System.currentTimeMillis() + 10_000
        while (repository.cachedIssues() == null) {
            check(System.currentTimeMillis() < end) { "the backend's issues never arrived" }
            Thread.sleep(25)
        }
        Thread.sleep(300)
        feedIssues(issues)
    }

    fun issue(name: String, route: String, state: String) =
        IssueResponse(uuid = name, up = 1, state = state, route = route, name = name, down = 0, agency = "METRO")
}
