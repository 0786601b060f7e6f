/*
 * Copies a remote PriceModel into the domain Price, field for field.
 */
package app.remote.price

import payment.Price

internal fun PriceModel.toDomain(): Price {
    return Price(
        value = this.value,
        pennies = this.pennies,
        currency = this.currency,
        formatted = this.formatted
    )
}
