/*
 * Pairs a required light-theme URL with an optional dark-theme URL for one image.
 */
package ui.model

data class ThemeUrlUiModel(
    val urlLight: String,
    val urlDark: String?
)
