package ui.model

import g2.g_2

/**
 * borderColor is nullable; every other border field is always required.
 */
data class BorderUiModel(
    val borderColor: ThemeColorUiModel?,
    val borderRadius: g_2,
    val borderWidth: List<Float>,
    val borderStyle: BorderStyle,
    val useTopCornerRadius: Boolean
)
