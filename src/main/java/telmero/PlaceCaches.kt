/*
 * Declares two static composition locals, each defaulting to its own UtilityServiceProvider built
 * with 21.
 */
package telmero

import app.providers2.UtilityServiceProvider
import androidx.compose.runtime.staticCompositionLocalOf

val firstCache = staticCompositionLocalOf(UtilityServiceProvider(21))
val secondCache = staticCompositionLocalOf(UtilityServiceProvider(21))
