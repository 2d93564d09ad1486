/*
 * Serves the issue list from a cache kept in the companion object and shared by all instances,
 * calling the backend only while that cache is empty. Each construction starts a background fetch
 * to fill it. issues() waits on a fetch when needed, while cachedIssues() only reads what is
 * stored. An unsuccessful response becomes an empty list that is cached like any other result, so
 * later calls do not retry.
 */
package mx.lannolin.metro.domain.repositories.api

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.lannolin.metro.data.rest.backend.BackendApiRepositoryImpl
import mx.lannolin.metro.data.rest.backend.IssueDataResponse
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.usecases.unzip.Region

class IssuesRepository private constructor(
    private val region: Region,
    private val context: Context
) {
    init {
        // Prefetch issues into the shared cache
        GlobalScope.async {
            // Leaves an existing cached value in place and fetches only when none is stored yet.
            _cache = _cache ?: remoteIssues()
        }
    }
    suspend fun issues(): List<IssueResponse>? {
        val response = _cache ?: remoteIssues()
        _cache = response
        return response?.data
    }

    /**
     * Never fetches, so this returns null until some fetch has stored a non-null response.
     */
    fun cachedIssues(): List<IssueResponse>? {
        return _cache?.data
    }

    private suspend fun remoteIssues(): IssueDataResponse? =
        BackendApiRepositoryImpl().getIssues().let { response ->
            if (response != null && response.isSuccessful) {
                RTWWLog.d(
                    TAG,
                    "Isssues obtenidos correctamente"
                )
                response.body()
            } else {
                RTWWLog.d(
                    TAG,
                    "No se obtuvieron issues"
                )
                // Returning an empty list rather than null means the failure is cached and not
                // refetched.
                IssueDataResponse(ArrayList())
            }
        }

    companion object {
        private const val TAG: String = "IssuesRepository"
        private var _cache: IssueDataResponse? = null
        private var _instance: IssuesRepository? = null

        /**
         * Creates a new instance on each call and records it in _instance; each construction runs
         * init again.
         */
        fun getInstance(region: Region, context: Context):IssuesRepository {
           return IssuesRepository(region,context).also {
               _instance = it
           }
        }
    }
}
