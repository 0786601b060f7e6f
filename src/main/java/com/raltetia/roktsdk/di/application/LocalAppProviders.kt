package com.raltetia.roktsdk.di.application

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The SDK's application-wide provider for the offers screens. Reading it without a provider fails.
 */
val localAppProvider = staticCompositionLocalOf<AppProvider> {
    error("No AppProvider provided")
}
