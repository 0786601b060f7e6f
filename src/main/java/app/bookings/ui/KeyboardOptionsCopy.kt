package app.bookings.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * [KeyboardOptions.copy] for callers that hold the keyboard type and IME action as their raw int
 * values, with the compiled default mask: bit 0x4 set keeps [base]'s keyboard type, bit 0x8 its
 * IME action.
 */
internal fun copyKeyboardOptions(base: KeyboardOptions, keyboardType: Int, imeAction: Int, defaultMask: Int): KeyboardOptions =
    base.copy(
        keyboardType = if ((defaultMask and 0x4) != 0) base.keyboardType else keyboardTypeOf(keyboardType),
        imeAction = if ((defaultMask and 0x8) != 0) base.imeAction else imeActionOf(imeAction),
    )

private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    1 -> KeyboardType.Text
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Unspecified
}

private fun imeActionOf(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    1 -> ImeAction.Default
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Unspecified
}
