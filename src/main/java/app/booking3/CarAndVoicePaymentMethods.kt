package app.booking3

import payment.PaymentMethod2

/** The call form that takes the list as its argument: the methods usable for car and voice payments. */
fun getPaymentMethodsForCarAndVoice(paymentMethods: List<PaymentMethod2?>?): List<PaymentMethod2> =
    paymentMethods.getPaymentMethodsForCarAndVoice()
