/*
 * Collects what is needed to style one piece of text: its content, color, font, sizing, spacing,
 * alignment, decoration, transform and line limit. Only the content, color, font size, line height
 * and letter spacing have no defaults. maxLines defaults to Int.MAX_VALUE, which leaves lines
 * effectively unlimited.
 */
package ui.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import network.model.TextTransform

data class TextStylingUiModel(
  val text: TextContent,
  val textColor: Color,

  val fontSize: TextUnit,
  val fontFamily: String? = null,
  val fontWeight: FontWeight? = null,
  val lineHeight: TextUnit,
  val textAlign: TextAlign = TextAlign.Start,
  val baselineShift: BaselineShift? = null,
  val fontStyle: FontStyle? = null,
  val letterSpacing: TextUnit,
  val textDecoration: TextDecoration? = null,
  val textTransform: TextTransform = TextTransform.None,
  val maxLines: Int = Int.MAX_VALUE,
) {
  /**
   * Takes only the five required values. Every other property keeps its default: no font family,
   * weight, style, shift or decoration, no transform and unlimited lines. The TextAlign.Start
   * passed here matches the primary default.
   */
  constructor(
    text: TextContent,
    textColor: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    letterSpacing: TextUnit,
  ) : this(
    text = text,
    textColor = textColor,
    fontSize = fontSize,
    lineHeight = lineHeight,
    textAlign = TextAlign.Start,
    letterSpacing = letterSpacing
  )
}
