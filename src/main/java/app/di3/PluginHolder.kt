/*
 * Holds two static composition locals typed Any. Each throws IllegalStateException when read with
 * no provider, and readers must cast the value themselves.
 */
package app.di3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal object PluginHolder {
  val commonProviderLocal: ProvidableCompositionLocal<Any> = staticCompositionLocalOf<Any> {
    error("No common provider found!")
  }

  val pluginIdLocal: ProvidableCompositionLocal<Any> = staticCompositionLocalOf<Any> {
    error("No PluginId found!")
  }
}
