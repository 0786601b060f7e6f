package app.adapters

import app.dialog5.AlertDialog2
import app.viewstate.ErrorSink

/** Event observer body that hands each AlertDialog2.Builder to the screen's [ErrorSink] (showBuilder). */
class ShowBuilderAdapter(val kind: Int, val target: ErrorSink) : (AlertDialog2.Builder) -> Unit {
    override fun invoke(value: AlertDialog2.Builder) {
        target.showBuilder(value)
    }
}
