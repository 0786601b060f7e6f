package app.checkout.ui2

import databinding.LayoutRegistrationPhoneInputBinding

/**
 * Shows a phone number error on the registration phone row, the way the other registration fields
 * show theirs. The row has no error view of its own, so the message goes on the number field; a
 * null message clears it.
 */
public fun LayoutRegistrationPhoneInputBinding.setErrorMessage(errorMessage: String?) {
    userPhoneNumber.error = errorMessage
}
