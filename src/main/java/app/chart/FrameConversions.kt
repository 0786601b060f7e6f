/*
 * Converts a frame to RectF by truncating each edge toward zero through an integer Rect.
 */
package app.chart

import android.graphics.Rect
import android.graphics.RectF

fun Frame.toRectF(): RectF {
  val rect = Rect(
    left.toInt(),
    top.toInt(),
    right.toInt(),
    bottom.toInt()
  )
  return RectF(rect)
}
