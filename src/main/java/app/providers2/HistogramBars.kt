/*
 * A bar's range and count; inCurrentFilterRange defaults to true.
 */
package app.providers2

data class HistogramBars(val range: Pair<Double, Double>, val count: Int, val inCurrentFilterRange: Boolean = true)
