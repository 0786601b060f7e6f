package chart

import app.chart.Paddings
import app.chart.Scale

/**
 * What a renderer needs to lay a chart out: the view's measured size, the paddings around the
 * bars, whether the label axis is drawn, the label text size, the value scale and the label format.
 */
interface ChartConfiguration {
    val width: Int
    val height: Int
    val paddings: Paddings
    val axis: Boolean
    val labelsSize: Float
    val scale: Scale
    val labelsFormatter: (Float) -> String
}
