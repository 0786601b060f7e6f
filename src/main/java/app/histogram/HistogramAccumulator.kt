package app.histogram

/**
 * Running count, sum, min and max of recorded values.
 */
class HistogramAccumulator {
    var count: Long = 0
    var sum: Double = 0.0
    /**
     * Infinite starting bounds let the first value replace both min and max.
     */
    var min: Double = Double.POSITIVE_INFINITY
    var max: Double = Double.NEGATIVE_INFINITY
}
