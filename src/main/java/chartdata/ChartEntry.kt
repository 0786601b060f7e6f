package chartdata

/**
 * One bar of a chart: the text under it and the value its height stands for.
 */
data class ChartEntry(val label: String, val value: Float)
