/*
 * Shows the registration screen's next button and calls onNextClicked when it is pressed. The
 * button gets a flag that is true only when both names are non-blank, the email and password
 * checks pass, and the phone number matches a pattern.
 */
package app.register

import com.soldevex.jp.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cardscan.PhoneNumberValidator
import app.compose.button.OutlinedTextButton
import app.inject.Dimens
import app.text.TextConcat

@Composable
fun PhoneNumberCard(
    state: RegisterViewModel.RegisterScreenState,
    onNextClicked: () -> Unit
) {
    val nextText = stringResource(id = R.string.phone_number_label)
    val scope = Modifier.fillMaxWidth().padding(Dimens.contentPadding)
    val phoneNumber = state.phoneNumber
    OutlinedTextButton(
        scope,
        state.firstName.data.isNotBlank() && state.lastName.data.isNotBlank() &&
            PhoneNumberValidator.isValidEmail(state.email.data) &&
            PhoneNumberValidator.isValidPassword(state.passwordRules, state.password.data) &&
            // The number is validated with its country's dialling code in front of it.
            state.diallingCodes
                .firstOrNull { it.countryCode == phoneNumber.countryCode }
                ?.let { TextConcat.concat(it.dialCode, phoneNumber.number) }
                ?.let {
                    // The pattern allows an optional "+" code, then an optional bracketed group,
                    // then digits with '-', space or '.' separators that begin and end with a
                    // digit. For example, "+1 (555) 123-4567" matches, but a single digit does
                    // not. If no dialling code matches the country, the chain is null and the ==
                    // true check fails.
                    Regex("(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])").matches(it)
                } == true,
        nextText
    ) {
        onNextClicked()
    }
}
