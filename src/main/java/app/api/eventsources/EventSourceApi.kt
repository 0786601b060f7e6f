package app.api.eventsources

import events.model.EventSearchResponse
import lo.f_2
import retrofit2.http.Path

interface EventSourceApi {
    /**
     * Results are paged; page and per_page select which slice is returned.
     */
    @f_2("/api/v5/event-sources/search")
    suspend fun searchEventSources(
        @Path("source") source: String,
        @Path("from") from: String,
        @Path("q") query: String,
        @Path("per_page") perPage: Int,
        @Path("page") page: Int,
    ): EventSearchResponse
}
