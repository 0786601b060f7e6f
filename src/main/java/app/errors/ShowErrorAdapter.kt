package app.errors

import app.viewstate.ErrorSink
import app.viewstate.ScreenState

/** Event observer body that shows each error of a screen's error stream through its [ErrorSink]. */
class ShowErrorAdapter(val kind: Int, val target: ErrorSink) : (ScreenState.ErrorWrapper) -> Unit {
    override fun invoke(value: ScreenState.ErrorWrapper) {
        target.showError(value.retryCallback, value.error)
    }
}
