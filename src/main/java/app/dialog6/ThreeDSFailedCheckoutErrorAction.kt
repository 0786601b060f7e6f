/*
 * Suspending dialog action that forwards each call to its ActionDispatcher, ignoring the dialog.
 */
package app.dialog6

import android.content.DialogInterface
import app.callbacks.ActionDispatcher

internal class ThreeDSFailedCheckoutErrorAction(val callback: ActionDispatcher) {
    suspend operator fun invoke(dialog: DialogInterface) {
        callback.invoke()
    }
}
