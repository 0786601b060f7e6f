package app.ui.locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui6.ErrorDialogController

/**
 * The host activity's [ErrorDialogController], for composables that show error and alert
 * dialogs. The activity provides it around its content; reading it without a provider is an error.
 */
val LocalErrorDialog = staticCompositionLocalOf<ErrorDialogController> {
    error("No ErrorDialogController provided")
}
