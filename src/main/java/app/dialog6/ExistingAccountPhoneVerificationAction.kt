/*
 * Suspending dialog action that runs the optional callback, skipping it when null.
 */
package app.dialog6

import android.content.DialogInterface

internal class ExistingAccountPhoneVerificationAction(val callback: (() -> Unit)?) {
    suspend operator fun invoke(dialog: DialogInterface) {
        callback?.invoke()
    }
}
