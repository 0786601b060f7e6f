/*
 * Decorates the search text field. While the shared text state is empty it draws the hint in the
 * field's headline style, and it always draws the actual input afterwards.
 */
package app.driveup2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

import app.checkout.ui.Typography

@Composable
fun SearchBarPlaceholder(
    textState: MutableState<TextFieldValue>,
    hintText: String,
    hintColor: Color,
    innerTextField: @Composable () -> Unit
) {
    if (textState.value.text.isEmpty()) {
        androidx.compose.material3.Text(
            text = hintText,
            style = Typography.headlineLargeBold.copy(color = hintColor)
        )
    }
    innerTextField()
}
