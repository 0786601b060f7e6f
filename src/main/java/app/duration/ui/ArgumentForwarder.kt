/*
 * Adapts a three-argument callback by kind: kind 0 casts all three arguments to Int and forwards
 * them to the delegate function, and any other kind pads the delegate View from the insets and
 * InitialPadding.
 */
package app.duration.ui

import android.view.View
import app.extensions.InitialPadding
import androidx.core.view.WindowInsetsCompat

class ArgumentForwarder(private val kind: Int, private val delegate: Any) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        return when (kind) {
            0 -> {
                val arg1 = p1 as Int;
                val arg2 = p2 as Int;
                val arg3 = p3 as Int;

                (delegate as (Int, Int, Int) -> Unit).invoke(arg1, arg2, arg3)

            }

            else -> {

                val view = p1 as View
                // The top padding becomes the initial top plus the system-bar top inset, e.g. 16 +
                // 24 = 40; the other sides keep their initial values.
                val insets = p2 as WindowInsetsCompat
                val padding = p3 as InitialPadding
                (delegate as View).setPadding(
                    padding.left,
                    padding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                    padding.right,
                    padding.bottom
                )
            }
        }
    }
}
