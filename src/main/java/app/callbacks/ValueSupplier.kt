/*
 * Reads a snapshot state and returns a value chosen by index. Index 0 casts the state to Boolean
 * and 1 filters a back stack. Indexes 2 and 3 hand the state to n and k, and any other index hands
 * it to d.
 */
package app.callbacks

import com.stripe.android.paymentsheet.paymentdatacollection.ach.n
import com.stripe.android.paymentsheet.ui.k
import com.stripe.android.uicore.text.d
import navgraph.BackStackEntry
import runtime.SnapshotState

class ValueSupplier(
    val index: Int,
    val source: SnapshotState
) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> {
            source.value as Boolean
        }
        1 -> {
            // Keeps only the entries whose destination uses the "composable" navigator
            val backStack = source.value as List<*>
            val result = ArrayList<Any?>()
            for (entry in backStack) {
                // An entry that is not a BackStackEntry throws ClassCastException; matches are
                // copied into a new list, and the state's list is left as it is.
                if ((entry as BackStackEntry).destination.navigatorName == "composable") {
                    result.add(entry)
                }
            }
            result
        }
        2 -> {
            n(source)
        }
        3 -> {
            k(source)
        }
        else -> {
            d(source)
        }
    }
}
