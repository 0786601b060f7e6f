package chart

import app.chart.Paddings
import app.chart.Scale

/**
 * A bar chart's configuration: the common one plus the colour of the track behind each bar and the
 * space between bars, in pixels.
 */
data class ChartConfigurationImpl(
    override val width: Int,
    override val height: Int,
    override val paddings: Paddings,
    override val axis: Boolean,
    override val labelsSize: Float,
    override val scale: Scale,
    override val labelsFormatter: (Float) -> String,
    val barsBackgroundColor: Int,
    val spacing: Float
) : ChartConfiguration
