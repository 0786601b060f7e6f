/*
 * Fill colours for buttons by role and disabled state, all from ColorTokens.
 */
package app.searchparking.theme

object ButtonColors {
    val primaryButtonColor = ColorTokens.colorNavy
    val secondaryButtonColor = ColorTokens.colorBlack
    val disabledButtonColor = ColorTokens.colorYellow
}
