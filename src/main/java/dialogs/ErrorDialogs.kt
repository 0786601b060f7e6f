package dialogs

import app.dialog5.AlertDialogV2

/** A new dialog builder for an error message (headline, text and buttons are set by the caller). */
fun errorDialogBuilder(): AlertDialogV2.Builder = AlertDialogV2.Builder()
