/*
 * Fills the phone field from an existing number. A null number is ignored; otherwise its dialling
 * code is matched against the repository's list and stripped.
 */
package app.usermanagement.viewmodel

import com.soldevex.diallingcodes.domain.DiallingCode
import payment.matchingDiallingCode
import payment.withoutDialcode

suspend fun setPhoneNumberContinuation(
    viewModel: AddPhoneNumberViewModel,
    phoneNumber: String?,
) {
    if (phoneNumber == null) {
        return
    }

    val codes = viewModel
        .diallingCodesRepository
        .handle()

    val dialCode =
        phoneNumber.matchingDiallingCode(
            diallingCodes = codes as List<DiallingCode>?,
        )

    viewModel.phoneNumber.value =
        phoneNumber.withoutDialcode(
            diallingCode = dialCode,
        )
}
