/*
 * Holds a drawing frame's four edges plus a y value, all defaulting to zero.
 */
package app.chart

data class Frame(
  val left: Float = 0f,
  val top: Float = 0f,
  val right: Float = 0f,
  val bottom: Float = 0f,
  val y: Float = 0f)
