package app.gallery.model

/**
 * A component's size as the style mapper reads it: each side by its fit mode, a fixed size or a
 * fraction of its parent (a percentage over 100), with optional bounds, and the rotation. Only the
 * width mode is always passed; with no dimension styles everything else stays unset.
 */
internal data class DimensionModel(
    val widthMode: PlacementAnimation?,
    val width: Int? = null,
    val widthPercent: Float? = null,
    val minWidth: Int? = null,
    val maxWidth: Int? = null,
    val heightMode: ScaleStrategy? = null,
    val height: Int? = null,
    val heightPercent: Float? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val rotateZ: Float? = null,
)
