package app.checkout.ui2

import cellview.TextCellHost
import cellview.TextCellView
import textcell.TextCellState

// Runs one of several callbacks, chosen by caseId, on the two captured values.
class ActionDispatcher(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * Each caseId fixes the types of input, first and second, so a mismatched combination throws
     * ClassCastException at the first cast. Any caseId other than 0 to 15 falls through to the
     * last branch.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            else -> {
                val state = input as TextCellState
                val host = first as TextCellHost
                val cellView = second as TextCellView
                return TextCellView.updateRendering(host, cellView, state)
            }
        }
    }
}
