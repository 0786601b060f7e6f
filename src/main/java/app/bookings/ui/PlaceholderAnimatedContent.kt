/*
 * Renders an optional label as caption text with medium weight. A null label shows as an empty
 * string. Layout comes from kind 0 of LayoutOrBankFormLambda, which keeps the text's measured size
 * and uses colors for placement.
 */
package app.bookings.ui

import app.searchparking.theme.ThemeColors
import app.searchparking.theme.TextColors
import app.searchparking.theme.Typography
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints

/**
 * Label shown inside an animated visibility block; its color depends on focus and on [hint].
 */
@Composable
fun PlaceholderAnimatedContent(
	scope: AnimatedVisibilityScope,
	label: String?,
	focused: Boolean,
	hint: String?,
	colors: androidx.compose.runtime.MutableFloatState,
) {
	// Remembered with no keys, so the colors state captured on first composition is kept across
	// recompositions.
	val measurePolicy = remember { LayoutOrBankFormLambda(0, colors) }
	Text(
		text = label ?: "",
		modifier = Modifier.layout(measurePolicy as MeasureScope.(Measurable, Constraints) -> MeasureResult),
		style = Typography.captionTextStyle.copy(
			color = when {
				// Focus wins over the hint: a focused field uses the secondary brand color even
				// with a non-empty hint. Unfocused, a non-empty hint picks the hint color, and a
				// null or empty hint picks the tertiary color.
				focused -> ThemeColors.secondaryBrandColor
				hint != null && hint.isNotEmpty() -> TextColors.hintTextColor
				else -> ThemeColors.tertiaryBrandColor
			},
			fontWeight = FontWeight.W500
		)
	)
}
