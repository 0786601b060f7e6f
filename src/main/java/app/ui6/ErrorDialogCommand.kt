package app.ui6

import androidx.fragment.app.FragmentActivity
import app.requests.Request
import app.requests.RequestHandler

/** A request to show the error dialog for [error], with a retry button running [onRetry] when given. */
class ErrorDialogCommand(val error: Throwable, val onRetry: (() -> Unit)? = null) : Request() {

    /** Shows, over [activity], the error dialog of each ErrorDialogCommand; other requests pass on. */
    class Handler(activity: FragmentActivity) : RequestHandler({ request ->
        if (request is ErrorDialogCommand) {
            ErrorDialogController.buildAlertDialog(activity, request.error, request.onRetry).show(activity)
            true
        } else {
            false
        }
    })
}
