/*
 * Zero-argument callback that calls a method on the stored target, chosen by kind, then returns
 * Unit.
 */
package app.chart

import app.resetpass.coroutines.ResetPasswordViewModel
import ui.animation.ClickAction

class LazyProvider(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            12 -> { 
                val self = (target as ClickAction)
                self.invoke()
            }
            else -> { 
                val self = (target as ResetPasswordViewModel)
                self.onDialogPositiveClicked()
            }
        }
        return Unit
    }
}
