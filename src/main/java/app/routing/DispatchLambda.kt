package app.routing

import app.activityresult.BaseCheckoutActivity
import ranges.TextRanges
import app.viewstate.ResultHolder
import textfield.SelectionManager

/**
 * One function object whose kind picks the action run on receiver. The receiver must have the type
 * that branch casts to, or a ClassCastException is thrown. Any kind outside 0..28 runs the
 * registration branch.
 */
class DispatchLambda(@JvmField val kind: Int, @JvmField val receiver: Any) : () -> Any?
{
    override fun invoke(): Any?
    {
        val d = receiver
        when (kind) {
            2 -> {
                ResultHolder.Handler.handle((d as BaseCheckoutActivity).getViewModel())
                return Unit
            }

            else -> {
                val manager = d as SelectionManager
                // Select all text from 0 to its length. Empty text gives the range 0..0.
                val newValue = SelectionManager.createValue(
                    manager.currentValue().annotatedText,
                    TextRanges.rangeOf(0, manager.currentValue().annotatedText.text.length)
                )
                manager.onValueChange.invoke(newValue)
                val selection = newValue.selection
                // The same selection goes into lastSelection and previousValue, so both match the
                // value just sent.
                manager.lastSelection = selection
                manager.previousValue = manager.previousValue.copy(selection = selection)
                manager.showHandles(true)
                return Unit
            }

        }
    }
}
