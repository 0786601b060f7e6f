package app.analytics6

import java.util.concurrent.ArrayBlockingQueue

/**
 * An event queue that holds AnalyticsEvents
 */
class EventQueue {
    val lock = Object()
    /**
     * Capacity is fixed at MAXIMUM_SIZE (512); a full queue rejects or blocks further inserts.
     */
    private val queue =ArrayBlockingQueue<AnalyticsEvent>(
        MAXIMUM_SIZE)

    companion object {
        private val MAXIMUM_SIZE = 512
    }
}
