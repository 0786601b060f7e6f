/*
 * Holds one chart point's drawable, label and value; only the two screen positions are mutable.
 */
package app.chart

import android.graphics.drawable.Drawable

data class DataPoint (
  val drawable: Drawable?,
  val label: String,
  val value: Float,
  var screenPositionX: Float = 0f,
  var screenPositionY: Float = 0f,
  val drawableScreenPositionX: Float = 0f,
  val drawableScreenPositionY: Float = 0f)
