/*
 * Converts between the parcelable form and the domain PaymentMethod2 by passing all eleven fields
 * by position, so both constructors must keep the same parameter order.
 */
package app.payment

import payment.PaymentMethod2

fun ParcelPaymentMethod.toDomain(): PaymentMethod2 {
    return PaymentMethod2(
        id,
        paymentType,
        lastFour,
        isPrimary,
        email,
        remainingUses,
        expiryDate,
        name,
        autoPay,
        remainingCredit,
        remainingCreditPennies
    )
}

fun PaymentMethod2.toParcel(): ParcelPaymentMethod {
    return ParcelPaymentMethod(
        id,
        paymentType,
        lastFour,
        isPrimary,
        email,
        remainingUses,
        expiryDate,
        name,
        autoPay,
        remainingCredit,
        remainingCreditPennies
    )
}
