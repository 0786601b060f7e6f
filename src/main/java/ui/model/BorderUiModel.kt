/*
 * Plain data holder for a border: optional themed color, corner radius, a list of widths, style
 * and a top-corner flag.
 */
package ui.model

import androidx.compose.ui.unit.Dp
import app.gallery.model.BorderStyle

data class BorderUiModel(
    val borderColor: ThemeColorUiModel?,
    val borderRadius: Dp,
    val borderWidth: List<Float>,
    val borderStyle: BorderStyle,
    val useTopCornerRadius: Boolean
)
