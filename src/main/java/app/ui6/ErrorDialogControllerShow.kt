package app.ui6

import app.dialog5.AlertDialogV2

/** Shows the dialog [builder] describes, as the controller's other dialogs are shown. */
fun ErrorDialogController.show(builder: AlertDialogV2.Builder) = showErrorDialog(builder)
