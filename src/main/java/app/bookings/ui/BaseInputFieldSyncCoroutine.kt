package app.bookings.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Keeps the field value in sync with [text], placing the cursor at its end.
private class BaseInputFieldSyncCoroutine(
	private val text: String,
	private val textState: MutableState<TextFieldValue>,
) {
	operator fun invoke() {
		val current = textState.value.annotatedString.text
		// Writes only on a real change, so an equal text keeps the user's current cursor and
		// selection.
		if (text != current) {
			textState.value = TextFieldValue(
				text = text,
				selection = TextRange(text.length, text.length)
			)
		}
	}
}
