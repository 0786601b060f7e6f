package app.checkout.ui2

import com.soldevex.feature.checkout.data.model.CheckoutItem

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class LambdaDispatcher constructor(
    val kind: Int,
) : Function1<Any?, Long> {

    /**
     * Each kind casts the item to one fixed type, and a mismatch throws ClassCastException. Every kind
     * above 23 falls through to the KeyValue branch.
     */
    override fun invoke(item: Any?): Long {
        return when (kind) {
            // The id comes from the runtime class name, so all items of one subtype share the same
            // value. String.hashCode is specified, so the value is the same on every run.
            else -> (item as CheckoutItem)::class.java.name.hashCode().toLong()
        }
    }
}
