package events.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Moves focus to the search field and shows the software keyboard, if one is available.
 */
fun requestSearchFocus(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    // Focus goes first so the keyboard that opens targets the search field.
    focusRequester.requestFocus()
    keyboardController?.show()
}
