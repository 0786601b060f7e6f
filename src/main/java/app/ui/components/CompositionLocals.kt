package app.ui.components

import app.providers2.LazyProvider

/**
 * Composition locals
 */
object CompositionLocals {
    /** Shapes */
    val LocalShapes: V0.z1_2<AppShapes> = V0.z1_2<AppShapes>(LazyProvider(6))
}
