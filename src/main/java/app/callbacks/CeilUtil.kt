/*
 * Rounds a Float up to a whole number, so 2.1 gives 3.
 */
package app.callbacks

import kotlin.math.ceil

object CeilUtil {
    fun ceilToInt(value: Float): Int {
        return Math.round(ceil(value.toDouble()).toFloat())
    }
}
