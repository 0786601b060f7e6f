package app.bookings.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation

/**
 * Labelled single-line text field on the search bar field ([drawSearchBar]). The placeholder is
 * [placeholder], or [hint] where a caller names it so; [error] shows as the field's error text and
 * [supportingText] as its helper text.
 */
@Composable
fun labeledTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String? = null,
    hint: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    supportingText: String? = null,
    error: String? = null,
) {
    drawSearchBar(
        modifier = modifier,
        onValueChange = onValueChange,
        value = value,
        label = label,
        placeholder = placeholder ?: hint.orEmpty(),
        enabled = true,
        errorText = error,
        helperText = supportingText,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

/**
 * Labelled password field: the text is masked and the keyboard is the password one. [hint] is
 * the helper text under the field (the password rules), [error] its error text.
 */
@Composable
fun LabeledPasswordTextField(
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String,
    hint: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    error: String? = null,
) {
    drawSearchBar(
        modifier = modifier,
        onValueChange = onValueChange,
        value = value,
        label = label,
        placeholder = placeholder,
        enabled = true,
        errorText = error,
        helperText = hint,
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Password),
        visualTransformation = PasswordVisualTransformation(),
    )
}

/**
 * [LabeledPhoneTextField] for callers that give the keyboard options and actions and call the
 * placeholder [hint]; the field is single-line either way.
 */
@Composable
internal fun LabeledPhoneTextField(
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    value: String,
    label: String,
    hint: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
) = LabeledPhoneTextField(
    modifier = modifier,
    onValueChangedListener = onValueChange,
    textFieldValue = value,
    label = label,
    placeholder = hint.orEmpty(),
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)

/**
 * Phone number field over a [PhoneCountryData]: it edits the number and reports the same country
 * and dialling code with the new number. The keyboard is the phone one.
 */
@Composable
internal fun LabeledPhoneTextField(
    modifier: Modifier,
    label: String,
    value: PhoneCountryData,
    onValueChange: (PhoneCountryData?) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) = LabeledPhoneTextField(
    modifier = modifier,
    onValueChangedListener = { number: String -> onValueChange(value.copy(phoneNumber = number)) },
    textFieldValue = value.phoneNumber,
    label = label,
    placeholder = label,
    keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Phone),
)
