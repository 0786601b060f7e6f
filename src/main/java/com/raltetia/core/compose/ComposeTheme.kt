/*
 * Composable helpers that choose dark or light styling from a configured color mode and remember a
 * launcher that opens URLs through InternalActivityResultContract.
 */
package com.raltetia.core.compose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.partner.config.ColorMode
import offer.event.UiEvent

@Composable
fun isDarkTheme(colorMode: ColorMode?): Boolean =
    when (colorMode) {
        // An explicit LIGHT or DARK overrides the system, while null or any other mode falls
        // through to isSystemInDarkTheme.
        ColorMode.LIGHT -> false
        ColorMode.DARK -> true
        else -> isSystemInDarkTheme()
    }

@Composable
@Suppress("FunctionNaming")
internal fun rememberInternalLauncher(
    onClosed: (Boolean) -> Unit,
    onError: (UiEvent.UrlError) -> Unit
): ManagedActivityResultLauncher<InternalUrl, Boolean> {
    // Remembered so the same contract instance, which keeps the moveToNextOffer flag between
    // launch and result, survives recomposition.
    val launcher = remember {
        InternalActivityResultContract(onError = onError)
    }
    return rememberLauncherForActivityResult(
        contract = launcher,
        onResult = onClosed
    )
}
