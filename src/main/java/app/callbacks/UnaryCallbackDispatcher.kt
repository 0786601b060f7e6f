package app.callbacks

import com.google.android.gms.maps.model.LatLng
import com.soldevex.ondemand.OnDemandActivity

/**
 * One function object serves many callbacks. ordinal picks the branch and fixes the types expected
 * for target and p1, so a mismatch throws ClassCastException.
 */
class UnaryCallbackDispatcher(
    val ordinal: Int,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * Any ordinal not listed, including those above 28, takes the last branch.
     */
    override fun invoke(p1: Any?): Any? = when (ordinal) {
        16 -> {
            val origin = p1 as LatLng
            val activity = target as OnDemandActivity
            val intent = activity.navigator.createDropPinSearchIntent(
                activity,
                origin,
                origin,
                true
            )
            intent.addFlags(268435456)
            activity.startActivity(intent)
            Unit
        }
        else -> {
            val v = p1 as Float
            val st = target as LayoutItem
            // Clamp the delta so the offset stays between 0 and the maximum.
            val sum = st.offset.c() + v
            // With offset 40 and maximum 100, a delta of 80 applies 60 and a delta of -50 applies
            // -40. The applied amount is returned as the consumed delta.
            val applied = when {
                sum > st.maximum.c() -> st.maximum.c() - st.offset.c()
                sum < 0f -> -st.offset.c()
                else -> v
            }
            st.offset.i(st.offset.c() + applied)
            applied
        }
    }
}
