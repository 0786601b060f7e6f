/*
 * Dialog callback that ends processing by setting the shared scan state's flag to false.
 */
package app.format

import android.content.DialogInterface

class StartFlowDialogContinuation internal constructor(
    val state: ScanState
) {
    operator fun invoke(dialog: DialogInterface) {
        state.processing = false
    }
}
