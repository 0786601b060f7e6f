/*
 * Suspending dialog action that forwards each call to its IndexedAction, ignoring the dialog.
 */
package app.dialog6

import android.content.DialogInterface
import app.callbacks.IndexedAction

internal class PreAuthStartStopAction(val callback: IndexedAction) {
    suspend operator fun invoke(dialog: DialogInterface) {
        callback.invoke()
    }
}
