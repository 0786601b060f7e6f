package app.driveup2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay

/**
 * Debounce step of the SearchBar composable.
 *
 * Waits [debounceMs] and then passes the current text of [textState] to [onTextChanged].
 *
 * @param debounceMs delay before the callback is invoked
 * @param onTextChanged callback invoked with debounced text
 * @param textState reference to current text state
 */
internal suspend fun SearchBarDebounceLambda(
    debounceMs: Long,
    onTextChanged: (String) -> Unit,
    textState: MutableState<TextFieldValue>
) {
    // Each call to this function restarts the full wait. When the caller's effect is cancelled
    // during the delay, the callback is never reached.
    delay(debounceMs)
    // The state is read after the delay, so the callback gets the latest text, not the text at
    // launch.
    onTextChanged(textState.value.text)
}
