package app.iterable

import app.chart.BookingFragmentAction
import com.iterable.iterableapi.IterableInitializationCallback

/**
 * Wraps the caller's completion handler for the marketing SDK's start: once the SDK reports
 * ready, [tracker] is marked ready, a user id that arrived before that is applied, and then the
 * caller's handler runs.
 */
class InitializationCallback(
    private val tracker: IterableAnalyticsImpl,
    private val completionHandler: BookingFragmentAction
) : IterableInitializationCallback {
    override fun onSDKInitialized() {
        tracker.ready.set(true)
        tracker.pendingUserId.getAndSet(null)?.let { tracker.setUserId(it) }
        completionHandler.invoke()
    }
}
