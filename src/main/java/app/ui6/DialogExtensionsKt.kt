package app.ui6

import app.callbacks.TwoArgDispatcher
import app.checkout.ui.ActionHandler
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog

/**
 * Adds a retry button running [function] plus an OK button to [builder],
 * or only an OK button when [function] is `null`.
 */
fun setRetryAction(builder: AlertDialogV2.Builder, function: (() -> Unit)?) {
    if (function != null) {
        builder.apply {
            setPositiveButton(app.R.string.JPRetryButton, ActionHandler(7, function))
            setNegativeButton(app.R.string.JPOK, null)
        }
    } else {
        builder.setPositiveButton(app.R.string.JPOK, null)
    }
}

/**
 * Same as setRetryAction for an InfoDialog.Builder, using a "try again" label instead of "retry".
 */
fun setRetryAction2(builder: InfoDialog.Builder, function: (() -> Unit)?) {
    if (function != null) {
        builder.apply {
            setPositiveButton(app.R.string.JPTryAgainButton, TwoArgDispatcher(5, function))
            setNegativeButton(app.R.string.JPOK, null)
        }
    } else {
        builder.setPositiveButton(app.R.string.JPOK, null)
    }
}
