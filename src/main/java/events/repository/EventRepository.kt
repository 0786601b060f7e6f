/*
 * Contract for a paged, suspending event search that returns a Result.
 */
package events.repository

import events.model.Event

interface EventRepository {

    suspend fun searchEvents(query: String, pageLimit: Int, pageOffset: Int): Result<List<Event>>
}
