/*
 * Returns issues by building a repository through getInstance and delegating to it. Once the
 * repository's shared cache is filled, the result comes from there without a backend call.
 */
package mx.lannolin.metro.domain.usecases.issues

import android.content.Context
import mx.lannolin.metro.data.rest.backend.IssueResponse
import mx.lannolin.metro.domain.repositories.api.IssuesRepository
import mx.lannolin.metro.domain.usecases.unzip.Region

class IssuesImpl {

    suspend fun issues(region: Region, context: Context): List<IssueResponse>? {
        return IssuesRepository.getInstance(region,context).issues()
    }
    companion object {
        private const val TAG: String = "IssuesImpl"
    }
}
