/*
 * Holds one composition local of any type whose default, used when no provider supplies a value,
 * comes from LocalDefaultFactory(2).
 */
package app.dispatch

import androidx.compose.runtime.ProvidableCompositionLocal
import app.providers.LocalDefaultFactory

object FactoryHolder {
    @JvmField
    val factory: ProvidableCompositionLocal<Any?> = androidx.compose.runtime.compositionLocalOf<Any?>(defaultFactory = LocalDefaultFactory(2))
}
