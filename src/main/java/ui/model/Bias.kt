package ui.model

/**
 * A bias value: [Start] is `-1`, [Center] is `0` and [End] is `1`.
 */
sealed class Bias(val bias: Float) {
    /**
     * Start and End lie one unit on either side of Center.
     */
    object Start : Bias(-1f)
    object Center : Bias(0f)
    object End : Bias(+1f)
}
