package app.dialogs

import app.dialog5.AlertDialog2

/** Builders of the app's alert dialogs. */
object DialogBuilders {
    /** A new, empty alert dialog builder; the caller sets its texts and buttons. */
    fun newBuilder(): AlertDialog2.Builder = AlertDialog2.Builder()
}
