/*
 * Forwards text edits to a callback, dropping any edit that comes within 20 ms of the previous
 * edit.
 */
package app.ui5

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import app.callbacks.UnaryCallbackDispatcher
import kotlin.math.abs

class DebouncedTextWatcher(
    private val callback: UnaryCallbackDispatcher
) : TextWatcher {

    private val debounceMillis: Long = 20

    /**
     * Null until the first edit, so the first edit is always forwarded.
     */
    private var lastEventTime: Long? = null

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        val previousEventTime = lastEventTime
        val currentEventTime = SystemClock.uptimeMillis()
        // Stored before the check, so dropped edits also restart the window: edits at 100, 115,
        // 130 and 160 forward only 100 and 160.
        lastEventTime = currentEventTime
        if (previousEventTime != null && abs(currentEventTime - previousEventTime) <= debounceMillis) {
            return
        }
        callback.invoke(s)
    }

}
