/*
 * Maps chart entries to data points in order, leaving every screen position at its zero default.
 */
package app.chart

import android.graphics.drawable.Drawable
import app.model.ChartEntry

fun List<ChartEntry>.toDataPoints(): ArrayList<DataPoint> {
  val result = ArrayList<DataPoint>(this.size)
  for (chartItem in this) {
    // Just convert each chartItem to a DataPoint
    val drawable = chartItem.drawable as Drawable? // might be null
    val value = (chartItem.value as Number).toFloat()
    val label = chartItem.label as String

    val dataPoint = DataPoint(
      drawable = drawable,
      value = value,
      label = label)

    result.add(dataPoint)
  }
  return result
}
