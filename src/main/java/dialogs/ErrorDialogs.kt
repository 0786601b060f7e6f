package dialogs

import app.dialog5.AlertDialog2

/** A new dialog builder for an error message (headline, text and buttons are set by the caller). */
fun errorDialogBuilder(): AlertDialog2.Builder = AlertDialog2.Builder()
