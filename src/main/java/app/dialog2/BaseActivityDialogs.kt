package app.dialog2

import app.ui6.ErrorDialogController

/** The screen's dialog controller (the one its errors and alerts go through). */
val BaseActivity.dialogManager: ErrorDialogController get() = dialogHandler
