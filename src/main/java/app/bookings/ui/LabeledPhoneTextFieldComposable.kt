package app.bookings.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * [LabeledPhoneTextField] for Compose callers that name its value [textFieldValue] and its change
 * callback [onValueChangedListener] (whose result is ignored). Options and actions default to the
 * plain ones, the field is enabled and shows no hint unless told otherwise.
 */
@Composable
internal fun LabeledPhoneTextField(
    modifier: Modifier,
    onValueChangedListener: (String) -> Any?,
    textFieldValue: String,
    label: String,
    placeholder: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    hint: String? = null,
) = LabeledPhoneTextField(
    modifier,
    { value: String -> onValueChangedListener(value); Unit },
    textFieldValue,
    placeholder,
    label,
    keyboardOptions,
    keyboardActions,
    enabled,
    hint,
    currentComposer,
    0,
    0,
)

/** [LabeledPhoneTextField] for callers that name its value [value] and its callback [onValueChange]. */
@Composable
internal fun LabeledPhoneTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
) = LabeledPhoneTextField(
    modifier = modifier,
    onValueChangedListener = onValueChange,
    textFieldValue = value,
    label = label,
    placeholder = placeholder,
)
