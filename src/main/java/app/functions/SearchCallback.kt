package app.functions

import app.booking.datepicker.DateSelectionController
import listing.picker.DurationPicker
import app.payment.selection.PoaDurationDialog
import ui.host.DialogHost

/**
 * kind picks the branch that invoke runs, and target is cast to the type that branch expects, so a
 * mismatched pair throws ClassCastException on the first call.
 */
class SearchCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit = when (kind) {
        else -> {
            val dialog = target as PoaDurationDialog
            // Events other than the three picker requests are ignored, and the branch always
            // returns Unit.
            when (p1) {
                is DurationPicker.Event.ChangeDuration ->
                    dialog.durationPicker.show(p1.config, DialogHost(dialog))
                is DateSelectionController.SelectionEvent.ChangeStartDate ->
                    dialog.dateTimePicker.onConfigured(p1.config, DialogHost(dialog))
                is DateSelectionController.SelectionEvent.ChangeEndDate ->
                    dialog.dateTimePicker.onConfigured(p1.config, DialogHost(dialog))
            }
            Unit
        }
    }
}
