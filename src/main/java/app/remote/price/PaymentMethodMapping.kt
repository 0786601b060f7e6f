/*
 * Converts payment methods between the serializable PaymentMethodModel and the domain
 * PaymentMethod2, copying the same eleven fields by name in each direction.
 */
package app.remote.price

import payment.PaymentMethod2

/**
 * Keep this and toModel in step: a field added to only one mapping is lost when converting the
 * other way.
 */
fun PaymentMethodModel.toDomain(): PaymentMethod2 = PaymentMethod2(
    id = id,
    paymentType = paymentType,
    lastFour = lastFour,
    isPrimary = isPrimary,
    email = email,
    remainingUses = remainingUses,
    expiryDate = expiryDate,
    name = name,
    autoPay = autoPay,
    remainingCredit = remainingCredit,
    remainingCreditPennies = remainingCreditPennies,
)

fun PaymentMethod2.toModel(): PaymentMethodModel = PaymentMethodModel(
    id = id,
    paymentType = paymentType,
    lastFour = lastFour,
    isPrimary = isPrimary,
    email = email,
    remainingUses = remainingUses,
    expiryDate = expiryDate,
    name = name,
    autoPay = autoPay,
    remainingCredit = remainingCredit,
    remainingCreditPennies = remainingCreditPennies,
)
