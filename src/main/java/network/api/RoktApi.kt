/*
 * Declares the Retrofit suspend calls: fetching init settings, posting experience, event, timing
 * and diagnostic data, and downloading icon and font resources.
 */
package network.api

import app.network.timings.TimingsRequest
import network.diagnostic.NetworkDiagnosticRequest
import network.model.NetworkExperienceResponse
import network.model.event.NetworkEventRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RoktApi {
    /**
     * A non-2xx reply throws HttpException here, since no Response wrapper is returned.
     */
    @GET("v1/init")
    suspend fun initialize(): NetworkInitResponse

    /**
     * Wrapping in Response lets the caller inspect status and headers without an exception on
     * error codes.
     */
    @POST("v1/experiences")
    suspend fun postExperiences(
        @Header(value = "rokt-session-id") sessionId: String?,
        @Body layoutRequest: ExperienceRequest
    ): Response<NetworkExperienceResponse>

    /**
     * A null session id makes Retrofit omit that header rather than send an empty value.
     */
    @POST("v2/events")
    suspend fun postEvents(
        @Header(value = "rokt-session-id") sessionId: String?,
        @Body eventRequests: List<NetworkEventRequest>
    )

    /**
     * The fixed integration header is sent on every call alongside the per-call headers.
     */
    @Headers(value = ["rokt-integration-type: msdk"])
    @POST("v1/timings")
    suspend fun postTimings(
        @Header(value = "rokt-session-id") sessionId: String?,
        @Header(value = "rokt-page-id") pageId: String?,
        @Header(value = "rokt-page-instance-guid") pageInstanceGuid: String?,
        @Body timingsRequest: TimingsRequest
    )

    @POST("v1/diagnostics")
    suspend fun postDiagnostics(
        @Header(value = "rokt-session-id") sessionId: String?,
        @Body diagnosticRequest: NetworkDiagnosticRequest
    )

    // HEAD request: only the response headers are of interest
    @HEAD
    suspend fun downloadRoktIcons(@Url roktIconsUrl: String): Response<Void>

    /**
     * Streaming leaves the body unbuffered, so the caller must read and close the ResponseBody.
     */
    @GET
    @Streaming
    suspend fun downloadCustomFont(@Url customFontUrl: String): ResponseBody
}
