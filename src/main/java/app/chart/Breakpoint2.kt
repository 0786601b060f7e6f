package app.chart

/**
 * An entry as the renderer places it: its label and value, and the screen point of the top centre
 * of its bar.
 */
data class Breakpoint2(
    val label: String,
    val value: Float,
    var screenPositionX: Float = 0f,
    var screenPositionY: Float = 0f
)
