/*
 * Declares how errors and dialogs get shown: a plain error with optional retry, an info sheet, a
 * titled material error, or a prebuilt alert.
 */
package app.viewstate

import androidx.annotation.StringRes
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog

public interface ErrorSink {
    public fun showError(callback: (() -> Unit)?, error: Throwable)

    public fun showSheet(builder: InfoDialog.Builder)

    public fun showMaterialError(
        error: Throwable,
        @StringRes title: Int?,
        callback: (() -> Unit)?
    )

    public fun showBuilder(builder: AlertDialogV2.Builder)
}
