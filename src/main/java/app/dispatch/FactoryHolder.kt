package app.dispatch

import androidx.compose.runtime.ProvidableCompositionLocal
import app.providers.LocalDefaultFactory

object FactoryHolder {
    @JvmField
    val factory: ProvidableCompositionLocal<Any?> = ProvidableCompositionLocal<Any?>(LocalDefaultFactory(2))
}
