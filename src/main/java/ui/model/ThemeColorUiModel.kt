/*
 * Pairs the light and dark color strings of one themed color; either may be null.
 */
package ui.model

data class ThemeColorUiModel(
    val light: String? = null,
    val dark: String? = null
)
