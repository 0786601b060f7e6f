package app.ui.components

import app.providers2.LazyProvider

/**
 * Composition locals
 */
object CompositionLocals {
    /** Shapes */
    val LocalShapes: androidx.compose.runtime.ProvidableCompositionLocal<AppShapes> = androidx.compose.runtime.ProvidableCompositionLocal<AppShapes>(LazyProvider(6))
}
