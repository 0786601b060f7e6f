package booking

import g1.Breakpoint2
import java.util.ArrayList

public interface ParkingSearchCallback {
    public fun clear()

    /**
     * Results come back typed Any, so callers must cast them.
     */
    public suspend fun fetchResults(): Any

    public fun setListener(breakpoint2: Breakpoint2)

    public suspend fun filterResults(list: ArrayList<*>): Any
}
