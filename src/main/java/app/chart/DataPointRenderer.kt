/*
 * Declares a single-method callback that draws data points and labels within a frame.
 */
package app.chart

import android.graphics.Canvas
import java.util.ArrayList

fun interface DataPointRenderer {
  fun draw(canvas: Canvas, frame: Frame, dataPoints: ArrayList<DataPoint>, labels: ArrayList<Label>)
}
