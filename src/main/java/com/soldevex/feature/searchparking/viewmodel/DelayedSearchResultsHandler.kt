/*
 * Holds a successful search response back until the view model's search deadline, waiting at most
 * delayMillis, and then hands it to handleSearchResults.
 */
package com.soldevex.feature.searchparking.viewmodel

import kotlinx.coroutines.delay
import com.soldevex.networkutil.ApiResult
import org.joda.time.DateTime
import parking.search.model.SearchResponse

internal class DelayedSearchResultsHandler(
    private val model: SearchParkingViewModel,
    private val delayMillis: Long,
    private val result: ApiResult<SearchResponse>
) {
    suspend fun run() {
        val deadline = model.searchDeadline
        delay(
            if (deadline == null) {
                delayMillis
            } else {
                val msUntilDeadline = deadline.millis - (DateTime()).millis
                // For example, a deadline 1200 ms away with delayMillis 3000 waits 1200 ms. A
                // passed deadline, or one more than delayMillis away, waits 0.
                if (msUntilDeadline in 1..delayMillis) msUntilDeadline else 0
            }
        )
        model.handleSearchResults((result as ApiResult.SuccessResult).value)
    }
}
