/*
 * Gives Compose code access to the current SdkProvider; JvmName fixes the Java class name.
 */
@file:JvmName("SdkProviderKt")

package com.raltetia.roktsdk.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this without an enclosing provider throws IllegalStateException.
 */
val LocalSdkProvider: ProvidableCompositionLocal<SdkProvider> = staticCompositionLocalOf { error("No sdk provider found!") }
