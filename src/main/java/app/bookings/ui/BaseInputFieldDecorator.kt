package app.bookings.ui

import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Decoration box of the input field: shows [label] while the field is empty, followed by the field itself.
 */
@Composable
fun BaseInputFieldDecorator(
	label: String,
	textState: MutableState<TextFieldValue>,
	innerTextField: @Composable (() -> Unit),
) {
	Row(
		modifier = Modifier.fillMaxWidth()
	) {
		// The label works as a placeholder: it shows only while the text is empty and disappears
		// with the first typed character.
		if (textState.value.annotatedString.text.isEmpty()) {
			Text(
				text = label,
				modifier = Modifier,
				color = ThemeColors.tertiaryBrandColor,
				style = Typography.HeadlineStyles.headlineSmallStyle
			)
		}
		// Always composed after the label, so the editable field stays in the Row even when empty.
		innerTextField()
	}
}
