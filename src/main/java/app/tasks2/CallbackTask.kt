/*
 * Runs one deferred action chosen by kind. Kind 0 removes the day key from the Breakpoint's
 * pushRequests while holding its lock. Any other kind toggles day in a MonthlyOption.SelectedDays
 * and passes the updated copy to callback.
 */
package app.tasks2

import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import java.util.LinkedList

class CallbackTask(
    val day: Int,
    val kind: Int,
    val target: Any,
    val callback: Any
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val conn = target as Breakpoint
                synchronized(conn) {
                    conn.pushRequests.remove(day)
                }
            }
            else -> {
                val selection = target as MonthlyOption.SelectedDays
                val selectedDays = selection.selectedDays
                val linkedSet = LinkedList(selectedDays)
                // Choosing a day that is already selected removes it, so selection [2, 5] with day
                // 5 becomes [2].
                if (linkedSet.contains(day)) {
                    linkedSet.remove(day)
                } else if (linkedSet.size < 3) {
                    linkedSet.add(day)
                } else {
                    // At most three days: the oldest choice makes room for the new one
                    linkedSet.poll()
                    linkedSet.add(day)
                }
                // Only the copy reaches callback, and the original selection stays unchanged.
                val newSelection = selection.copy(selectedDays = linkedSet.y0().r0())
                (callback as Function1<MonthlyOption.SelectedDays, Unit>).invoke(newSelection)
            }
        }
    }
}
