/*
 * Adapts a one-argument function to a mode-selected call: modes 0 and 1 cast the argument and
 * return Unit, others wrap it in a DrawerStateHolder.
 */
package app.login

import app.compose.lambdas.DrawerStateHolder
import app.compose.lambdas.DrawerValue
import app.home.model.ContentStyle

class DelegatingFunction(
    val mode: Int,
    val function: (Any?) -> Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            function(p1 as String)
            Unit
        }
        1 -> {
            function(p1 as ContentStyle)
            Unit
        }
        else -> DrawerStateHolder(p1 as DrawerValue, function)
    }
}
