/*
 * Declares a single-method callback that draws labels with a given paint.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import java.util.ArrayList

fun interface LabelPainter {
  fun draw(canvas: Canvas, paint: Paint, labelsToDraw: ArrayList<Label>, mindEachItem: Int)
}
