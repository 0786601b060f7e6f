/*
 * Retrofit service with one suspend call that fetches a page of event-source search results,
 * sending every argument as a query parameter.
 */
package app.api.eventsources

import events.model.EventSearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface EventSourceApi {
    @GET("/api/v5/event-sources/search")
    suspend fun searchEventSources(
        @Query("source") source: String,
        @Query("from") from: String,
        @Query("q") query: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
    ): EventSearchResponse
}
