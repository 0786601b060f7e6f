/*
 * Holds the single overlay colour, taken directly from ColorTokens.colorGrey.
 */
package app.searchparking.theme

object ScrimColors {
    val overlayColor = ColorTokens.colorGrey
}
