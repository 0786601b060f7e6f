/*
 * Retrofit interface that fetches the expected wait time of one conversation, with the caller
 * passing the Authorization header value on each call.
 */
package app.rest

import app.expectations.WaitTimeDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface EndUserExpectationsApi {
    @GET("api/services/end_user_connector/wait_time/conversations/{conversationId}")
    @Headers("Content-Type:application/json")
    suspend fun getWaitTime(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String
    ): WaitTimeDto?
}
