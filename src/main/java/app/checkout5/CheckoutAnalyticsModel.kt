/*
 * Holds checkout analytics data: start time, a reassignable end value, payment method and
 * formatted price.
 */
package app.checkout5

import checkout.model2.CheckoutEnd
import org.joda.time.DateTime
import payment.PaymentMethod2

data class CheckoutAnalyticsModel(
    val startDateTime: DateTime?,
    var endDateTime: CheckoutEnd?,
    val isManaged: Boolean? = false,
    val paymentMethod: PaymentMethod2? = null,
    val formattedPrice: String? = null
)
