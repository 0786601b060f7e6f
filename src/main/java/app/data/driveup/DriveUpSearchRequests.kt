/*
 * Tracks DriveUp address searches under one request group. DriveUpRequest calls cancelSearch when
 * a search is cancelled or finishes.
 */
package app.data.driveup

import api.consumer.ApiRequestFactory
import handler.DataHandler
import app.places3.RequestKey
import app.places3.RequestTarget
import app.places3.Request

/**
 * Holds the request group and pending searches for DriveUp address searches.
 */
class DriveUpSearchRequests(
    val jpRequestFactory: ApiRequestFactory,
    val dataHandler: DataHandler
) {
    val searchGroup = RequestKey("driveup_search_group", RequestTarget.IGNORE)
    val pendingSearches = LinkedHashMap<String, Request<*>>()

    fun cancelSearch(requestId: String) {
        dataHandler.remove(this, requestId)

        // Removing an absent id would be harmless; the check just skips the call.
        if (pendingSearches[requestId] != null) {
            pendingSearches.remove(requestId)
        }
    }
}
