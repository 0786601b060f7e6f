package app.searchparking.theme

/**
 * Border colours follow ColorTokens. Edit the token to change every use.
 */
object BorderColors {
    val outlineColor = ColorTokens.colorRose
    val dividerColor = ColorTokens.colorCharcoal
    /** Border of an idle field (no error). */
    val neutral = outlineColor
}
