/*
 * Answers false from a(), with equality and hash tied to the explicitly imported
 * PpomDetailsFormActivity.FalseSupplier, which takes precedence over this package's own
 * FalseSupplier, so it equals a ConstantFalseDelegate only if those two suppliers compare equal.
 */
package app.delegate

import G3.c_2
import com.soldevex.feature.bookings.ui.activity.PpomDetailsFormActivity.FalseSupplier
import kotlin.jvm.internal.FunctionAdapter

class PpomDetailsFormDelegate : c_2.a_2, FunctionAdapter {
    override fun a(): Boolean = false
    override val functionDelegate: Function<*>
        get() = FalseSupplier
    override fun equals(other: Any?): Boolean {
        return other is c_2.a_2 && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
