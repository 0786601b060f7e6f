/*
 * Routes an input to one of two behaviours chosen by caseId. Case 0 runs a captured callback, then
 * hides or reveals a details layout according to the field's disabled flag. Every other caseId
 * re-renders a text cell from a new state. The casts expect first and second to match the chosen
 * case.
 */
package app.checkout.ui2

import android.view.View
import androidx.core.widget.NestedScrollView
import app.ui.binding.CheckoutDetailsBinding
import checkout.state.PersonalDetailsFieldState
import cellview.TextCellHost
import cellview.TextCellView
import textcell.TextCellState

// Runs one of several callbacks, chosen by caseId, on the two captured values.
class ActionDispatcher(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                val fieldState = input as PersonalDetailsFieldState
                (first as Function0<*>).invoke()
                val binding = second as CheckoutDetailsBinding
                // An INVISIBLE root matches neither branch and is left unchanged.
                if (fieldState.isDisabled && binding.root.visibility == View.VISIBLE) {
                    binding.root.setVisibility(View.GONE)
                } else if (!fieldState.isDisabled && binding.root.visibility == View.GONE) {
                    val constraintLayout = binding.root
                    constraintLayout.setVisibility(View.VISIBLE)
                    val parent = constraintLayout.getParent()
                    (if (parent is NestedScrollView) parent else null)?.smoothScrollTo(0, constraintLayout.getTop())
                }
                return Unit
            }
            else -> {
                // Any caseId other than 0 reaches this branch.
                val state = input as TextCellState
                val host = first as TextCellHost
                val cellView = second as TextCellView
                return TextCellView.updateRendering(host, cellView, state)
            }
        }
    }
}
