package app.api.eventsources

import events.model.EventSearchResponse
import lo.f_2
import lo.t_2

interface EventSourceApi {
    /**
     * Results are paged; page and per_page select which slice is returned.
     */
    @f_2("/api/v5/event-sources/search")
    suspend fun searchEventSources(
        @t_2("source") source: String,
        @t_2("from") from: String,
        @t_2("q") query: String,
        @t_2("per_page") perPage: Int,
        @t_2("page") page: Int,
    ): EventSearchResponse
}
