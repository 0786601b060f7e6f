/*
 * A min to max span, where range is max minus min: 2 to 10 gives 8.
 */
package app.chart

data class Scale(
    val min: Float,
    val max: Float
) {
    val range = max - min
}
