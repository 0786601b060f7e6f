package app.bookings.ui

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * The labelled form of the text field, as the event search calls it: the field shows [value],
 * hands each edit to [onValueChange], and takes focus through [focusRequester].
 */
@Composable
internal fun PhoneTextField(
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    value: String,
    label: String,
    singleLine: Boolean,
    focusRequester: FocusRequester,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        label = { Text(label) },
        singleLine = singleLine,
    )
}
