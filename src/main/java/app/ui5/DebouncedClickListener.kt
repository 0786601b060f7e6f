/*
 * Drops repeated taps so subclasses only see clicks spaced more than debounceInterval apart, timed
 * separately for each view id.
 */
package app.ui5

import android.os.SystemClock
import android.view.View
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

abstract class DebouncedClickListener(val debounceInterval: Long) : View.OnClickListener {
    private val lastClickTimes = ConcurrentHashMap<Int, Long>()

    override fun onClick(clickedView: View) {
        val viewId = clickedView.id
        val lastClickTime = lastClickTimes[viewId]
        val currentTime = SystemClock.uptimeMillis() // Monotonic clock

        // Only accepted clicks update the timestamp: with interval 500, clicks at 1000, 1400 and
        // 1600 run, skip, run.
        if (lastClickTime != null && abs(currentTime - lastClickTime) <= debounceInterval) {
            return // Ignore rapid click
        }

        lastClickTimes[viewId] = currentTime // Update last click time
        onDebouncedClick() // Execute actual click action
    }

    abstract fun onDebouncedClick()
}
