package app.callbacks

/** Always produces an outline built from the given path. */
class ConstantStateFactory(@JvmField val path: androidx.compose.ui.graphics.Path) : androidx.compose.ui.graphics.Shape {

    override fun createOutline(size: androidx.compose.ui.geometry.Size, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density): androidx.compose.ui.graphics.Outline {
        // Size, layout direction and density are ignored; the same path is always used.
        return androidx.compose.ui.graphics.Outline.Generic(path)
    }
}
