/*
 * Holds one label's text, optional drawable and screen positions, including its data point's x,
 * all defaulting to zero.
 */
package app.chart

import android.graphics.drawable.Drawable

data class Label(
  val drawable: Drawable? = null,
  val label: String,
  var screenPositionX: Float = 0f,
  var screenPositionY: Float = 0f,
  val drawableScreenPositionX: Float = 0f,
  val drawableScreenPositionY: Float = 0f,
  val screenPositionXDataPoint: Float = 0f)
