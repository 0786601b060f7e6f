package app.ui.components

import app.providers2.LazyProvider

/**
 * Composition locals
 */
object CompositionLocals {
    /** Shapes */
    @Suppress("UNCHECKED_CAST")
    val LocalShapes: androidx.compose.runtime.ProvidableCompositionLocal<AppShapes> = androidx.compose.runtime.compositionLocalOf<AppShapes>(defaultFactory = LazyProvider(6) as () -> AppShapes)
}
