package app.ui.locals

import app.ui6.ErrorDialogController

/**
 * The host activity's [ErrorDialogController], for composables that show error and alert
 * dialogs. It is the same local that the hosts provide around their content
 * ([app.registration.screen.LocalResources]); reading it without a provider is an error.
 */
val LocalErrorDialog = app.registration.screen.LocalResources
