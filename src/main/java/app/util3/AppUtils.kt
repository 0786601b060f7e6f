package app.util3

import android.os.SystemClock
import android.view.View

object AppUtils {

    /** Clicks closer together than this are dropped. */
    private const val DEBOUNCE_INTERVAL_MS = 500L

    /**
     * A click listener that runs [onClick] for a click, then ignores further clicks on the same
     * listener until [DEBOUNCE_INTERVAL_MS] has passed (a double tap acts once).
     */
    fun createDebouncedClick(onClick: (View) -> Unit): View.OnClickListener {
        var lastClickAt = 0L
        return View.OnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickAt >= DEBOUNCE_INTERVAL_MS) {
                lastClickAt = now
                onClick(view)
            }
        }
    }
}
