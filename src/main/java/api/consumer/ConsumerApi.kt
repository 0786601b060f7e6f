/*
 * Retrofit interface declaring two suspending POST calls, each sending a TelvaToRequest body to an
 * endpoint whose path includes a version segment.
 */
package api.consumer

import app.telvato.TelvaToRequest
import telvato.TelvaToResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ConsumerApi {
    /**
     * No return type is declared, so the call returns Unit and no response body is read.
     */
    @POST("/api/consumer/{version}/order")
    suspend fun postOrder(
        @Path("version") version: String,
        @Body request: TelvaToRequest
    )

    @POST("api/entry-point/{version}/referrer")
    suspend fun postReferrer(
        @Path("version") version: String,
        @Body request: TelvaToRequest
    ): TelvaToResponse
}
