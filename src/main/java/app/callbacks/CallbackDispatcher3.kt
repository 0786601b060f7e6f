package app.callbacks

import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.lifecycle.Observer
import app.payment.selection.PoaDurationDialog
import checkout.state.DurationFieldState

/**
 * One Function1 whose behaviour is picked by [kind], with [target] cast to the type each branch
 * expects; it also serves as a LiveData observer. A kind paired with the wrong target type throws
 * ClassCastException.
 */
class CallbackDispatcher3(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<Any?, Any?>, Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> {
            // Draws the icon drawable over the whole draw area.
            val scope = p1 as DrawScope
            val drawable = target as Drawable
            drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            scope.drawIntoCanvas { drawable.draw(it.nativeCanvas) }
            Unit
        }
        6 -> {
            // The progress bar shows while the duration field is loading its picker items.
            val state = p1 as DurationFieldState?
            val dialog = target as PoaDurationDialog
            dialog.binding.progressBar.visibility = if (state?.isLoading == true) View.VISIBLE else View.GONE
            Unit
        }
        else -> throw IllegalArgumentException("CallbackDispatcher3: no case for kind $kind")
    }
}
