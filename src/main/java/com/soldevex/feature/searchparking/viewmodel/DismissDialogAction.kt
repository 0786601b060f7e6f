/*
 * A shared dialog-button callback that dismisses the dialog whichever button was pressed.
 */
package com.soldevex.feature.searchparking.viewmodel

import android.content.DialogInterface

internal object DismissDialogAction : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
