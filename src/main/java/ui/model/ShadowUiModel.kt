/*
 * Shadow settings: optional theme color, dp blur, spread and dp offset.
 */
package ui.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

data class ShadowUiModel(
  val color: ThemeColorUiModel?,
  val blurRadius: Dp,
  val spreadRadius: Float,
  val offset: DpOffset
)
