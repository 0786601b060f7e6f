/*
 * A list of bars plus a Scale that defaults to Scale(0.0f, 10.0f) when omitted.
 */
package app.providers2

import app.chart.Scale

data class HistogramData(val bars: List<HistogramBars>, val scale: Scale = Scale(0.0f, 10.0f))
