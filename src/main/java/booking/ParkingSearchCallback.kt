/*
 * Declares a search contract with clear, suspending fetch and filter calls, and a result-list
 * listener.
 */
package booking

import java.util.ArrayList

public interface ParkingSearchCallback {
    public fun clear()

    public suspend fun fetchResults(): Any

    public fun setListener(callback: (List<*>) -> Unit)

    public suspend fun filterResults(list: ArrayList<*>): Any
}
