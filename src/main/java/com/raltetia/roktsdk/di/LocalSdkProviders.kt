package com.raltetia.roktsdk.di

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The per-execute provider for the placement being shown. Reading it without a provider fails.
 */
val localSdkProvider = staticCompositionLocalOf<SdkProvider> {
    error("No SdkProvider provided")
}
