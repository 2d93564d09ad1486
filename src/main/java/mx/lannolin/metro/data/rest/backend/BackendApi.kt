/*
 * Declares the backend's push-token registration and issue-list endpoints as suspend calls, with
 * paths relative to the base URL.
 */
package mx.lannolin.metro.data.rest.backend

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BackendApi {

    @POST("v1/android/generic/register")
    suspend fun registerTokenPush(@Body push: TokenPushRequest): Response<TokenPushResponse>?

    @GET("v1/issues")
    suspend fun getIssues(): Response<IssueDataResponse>?

}
