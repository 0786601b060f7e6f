package telmero

import app.providers2.UtilityServiceProvider
import androidx.compose.runtime.staticCompositionLocalOf as ValueHolder

/**
 * Both holders are built with the same argument, 21, yet are separate instances.
 */
val firstCache = ValueHolder(UtilityServiceProvider(21))
val secondCache = ValueHolder(UtilityServiceProvider(21))
