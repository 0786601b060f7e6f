/*
 * Gives Compose code access to the current AppProvider; JvmName fixes the Java class name.
 */
@file:JvmName("AppProviderKt")

package com.raltetia.roktsdk.di.application

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this with no provider set above throws IllegalStateException.
 */
val LocalAppProvider: ProvidableCompositionLocal<AppProvider> =
    staticCompositionLocalOf { error("No app provider found!") }
