package app.adapters

import app.dialog5.AlertDialogV2
import app.viewstate.ErrorSink

/** Event observer body that hands each AlertDialogV2.Builder to the screen's [ErrorSink] (showBuilder). */
class ShowBuilderAdapter(val kind: Int, val target: ErrorSink) : (AlertDialogV2.Builder) -> Unit {
    override fun invoke(value: AlertDialogV2.Builder) {
        target.showBuilder(value)
    }
}
