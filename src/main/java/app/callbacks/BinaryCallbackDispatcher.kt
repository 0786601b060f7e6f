/*
 * Adapts a two-argument callback for an AuthActivity target: it shows string resource p1 in an
 * auto-dismissing image dialog and runs p2 on dismissal.
 */
package app.callbacks

import com.soldevex.auth.ui.AuthActivity
import app.dialog5.AutoDismissImageDialog

class BinaryCallbackDispatcher(
    val ordinal: Int,
    val target: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (ordinal) {
        else -> {
            val msg = p1 as Int
            val done = p2 as () -> Unit
            val activity = target as AuthActivity
            val dialog = AutoDismissImageDialog.Companion.show(
                activity,
                activity.getString(msg)
            )
            // When show returns null, done never runs.
            dialog?.setOnDismissListener { done() }
            Unit
        }
    }
}
