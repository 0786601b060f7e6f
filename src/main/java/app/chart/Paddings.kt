/*
 * Four float edge insets, given in left, top, right, bottom order.
 */
package app.chart

data class Paddings(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
)
