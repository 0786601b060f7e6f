package app.checkout.ui2

import app.ui.binding.ButtonProgressBinding

/**
 * setCheckoutButtonState called with the button binding first (PreBookCheckoutActivity): progress
 * while processing, the label, and the primary background when payment can be submitted.
 */
fun setCheckoutButtonState(
    binding: ButtonProgressBinding,
    isProcessing: Boolean,
    buttonText: String?,
    canSubmitPayment: Boolean,
) {
    binding.setCheckoutButtonState(isProcessing, buttonText, canSubmitPayment)
}
