/*
 * Turns the submitted card details into a token request, shows loading, then asks the view model's
 * payment method repository to add the card and passes the result to the view model's submission
 * handler. Both location fields are sent as null.
 */
package app.usermanagement.viewmodel

import request.GetPaymentTokenRequest

suspend fun addPaymentMethodContinuation(
    params: AddCardPaymentViewModel.AddCardSubmissionModel,
    viewModel: AddCardPaymentViewModel,
) {
    val token: GetPaymentTokenRequest = GetPaymentTokenRequest.fromCard(
        cardNumber = params.cardNumber,
        expiryMonth = params.cardExpiryMonth,
        expiryYear = params.cardExpiryYear,
        cvv = params.cardCvv,
        cardHolderName = params.cardHolderName,
        cardBillingPostcode = params.billingPostcode,
        cardBillingCountry = params.countryCode,
        helperLatitude = null,
        helperLongitude = null,
    )

    // Loading starts only after the request is built, right before the repository call.
    viewModel.showLoading()

    viewModel
        .paymentMethodRepository
        .addPaymentMethod(
            getPaymentTokenRequest = token,
            cardHolderName = params.cardHolderName,
            billingPostcode = params.billingPostcode,
            billingCountry = params.countryCode,
            showAllCardTypes = viewModel.showAllCardTypes,
        )
        .run(viewModel::handleSubmissionResult)
}
