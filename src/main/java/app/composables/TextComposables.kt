/*
 * Draws a label as small headline text in the primary brand colour inside a full-width, rounded,
 * padded and coloured row, and a wrapper that fills in the outline border colour. The caller's
 * modifier comes first, so the width, background and padding are chained after it.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.searchparking.theme.BorderColors
import app.searchparking.theme.Corners
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

@Composable
fun LabelText(
  color: Color,
  modifier: Modifier,
  label: String
) {
  // The background comes before the padding, so the colour also fills the padded area.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .background(color = color, shape = RoundedCornerShape(Corners.radius))
      .padding(Dimens.contentPadding)) {
    Column {
      Text(
        text = label,
        color = ThemeColors.primaryBrandColor,
        style = Typography.HeadlineStyles.headlineSmallStyle
      )
    }
  }
}

/**
 * Uses the outline border colour as the row background.
 */
@Composable
fun LabelTextWithDefaults(
  modifier: Modifier,
  text: String
) {
  LabelText(
    color = BorderColors.outlineColor,
    modifier = modifier,
    label = text
  )
}
