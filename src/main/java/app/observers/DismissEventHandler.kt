package app.observers

import android.app.Activity

/** A view model's dismiss event (kind 1: the checkout closes with no dialog): the screen finishes. */
class DismissEventHandler(private val kind: Int, private val target: Any) : (Any) -> Unit {
    override fun invoke(event: Any) {
        (target as Activity).finish()
    }
}
