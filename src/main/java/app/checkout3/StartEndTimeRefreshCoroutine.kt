/*
 * Keeps the end time current by calling refreshEndDateTime when the next minute starts, then every
 * 60 seconds until the calling scope is cancelled. Being an extension on CoroutineScope, it has to
 * be invoked inside a scope, whose isActive ends the loop.
 */
package app.checkout3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.joda.time.base.BaseDateTime

class StartEndTimeRefreshCoroutine(private val viewModel: PoeCheckoutViewModel) {

    suspend fun CoroutineScope.startEndTimeRefresh() {
        val listing = viewModel.listingFieldViewModel.listing.value
        val currentTime: BaseDateTime = viewModel.dateTimeRetriever.now2(listing)
        val chronology = currentTime.chronology
        val secondOfMinute = chronology.secondOfMinute().get(currentTime.millis)
        val millisOfSecond = chronology.millisOfSecond().get(currentTime.millis)
        // Wait for the start of the next minute, then refresh once a minute
        val millisUntilNextMinute = 60000L - ((secondOfMinute * 1000) + millisOfSecond)
        delay(millisUntilNextMinute)
        while (isActive) {
            viewModel.refreshEndDateTime()
            delay(60_000L)
        }
    }
}
