/*
 * Singleton holding a lazily created cached thread pool and an atomic started flag that begins
 * false.
 */
package gps.topics

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {

    private val TAG = GpsTopicsManager::class.java.toString()

    private val topicThreadPool = lazy {
        Executors.newCachedThreadPool()
    }

    @JvmField
    val started = AtomicBoolean(false)
}
