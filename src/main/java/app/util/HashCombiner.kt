package app.util

import app.dialog5.AlertDialogV2

/**
 * Builder factories of the error dialogs (the name is the one the callers use for this holder of
 * static helpers).
 */
object HashCombiner {
    /** A builder for an error dialog: the error (destructive) icon, text and buttons set by the caller. */
    fun newAlertDialogBuilder(): AlertDialogV2.Builder = AlertDialogV2.Builder().apply { setDestructive() }
}
