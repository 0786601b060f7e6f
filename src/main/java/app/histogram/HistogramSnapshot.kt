/*
 * Immutable count, minimum, maximum and sum, carrying the total instead of an average.
 */
package app.histogram

data class HistogramSnapshot(
    val count: Long,
    val min: Double,
    val max: Double,
    val sum: Double
)
