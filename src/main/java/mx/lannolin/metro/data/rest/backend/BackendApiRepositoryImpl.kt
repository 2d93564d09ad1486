/*
 * Delegates each call to a Retrofit-generated service and turns any thrown exception into null. A
 * non-null result can still hold an HTTP error response, so callers must check it.
 */
package mx.lannolin.metro.data.rest.backend

import retrofit2.Response

class BackendApiRepositoryImpl : BackendApi {
    override suspend fun registerTokenPush(push: TokenPushRequest): Response<TokenPushResponse>? {
        return try {
            val api = API.createService(BackendApi::class.java)
            api.registerTokenPush(push)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getIssues(): Response<IssueDataResponse>? {
        return try {
            val api = API.createService(BackendApi::class.java)
            api.getIssues()
        } catch (e: Exception) {
            null
        }
    }
}
