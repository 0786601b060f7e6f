package app.bookings.ui

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/**
 * One number cell of the duration picker: a single-line field with the number keyboard, its text
 * centred by PlaceholderDecorator (which shows the "0" hint while the text is empty).
 */
@Composable
internal fun NumericCell(value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    val decorator = remember(value) { PlaceholderDecorator(value) }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        decorationBox = { innerTextField -> decorator(innerTextField) },
    )
}
