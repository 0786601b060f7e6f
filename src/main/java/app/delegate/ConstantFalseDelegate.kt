/*
 * Always answers false from a(), and ties its equality and hash to the FalseSupplier object, so
 * any two instances compare equal and share one hash.
 */
package app.delegate

import G3.c_2
import kotlin.jvm.internal.FunctionAdapter

class ConstantFalseDelegate : c_2.a_2, FunctionAdapter {
    override fun a(): Boolean = false
    override val functionDelegate: Function<*>
        get() = FalseSupplier
    override fun equals(other: Any?): Boolean {
        return other is c_2.a_2 && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
