package app.adapters

import app.dialog5.InfoDialog
import app.viewstate.ErrorSink

/** Event observer body that hands each InfoDialog.Builder to the screen's [ErrorSink] (showSheet). */
class ShowInfoAdapter(val kind: Int, val target: ErrorSink) : (InfoDialog.Builder) -> Unit {
    override fun invoke(value: InfoDialog.Builder) {
        target.showSheet(value)
    }
}
