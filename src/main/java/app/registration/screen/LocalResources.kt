package app.registration.screen

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui6.ErrorDialogController

/**
 * The hosting activity's dialog controller, which auth and registration screens show their
 * errors and progress through. Each host provides its own.
 */
val LocalResources: ProvidableCompositionLocal<ErrorDialogController> =
    staticCompositionLocalOf { error("No ErrorDialogController provided") }
