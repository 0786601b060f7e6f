/*
 * Immutable summary of recorded values: count, minimum, maximum and average.
 */
package app.histogram

data class HistogramResult(
    val count: Long,
    val min: Double,
    val max: Double,
    val avg: Double
)
