package app.dialogs

import app.dialog5.AlertDialogV2

/** Builders of the app's alert dialogs. */
object DialogBuilders {
    /** A new, empty alert dialog builder; the caller sets its texts and buttons. */
    fun newBuilder(): AlertDialogV2.Builder = AlertDialogV2.Builder()
}
