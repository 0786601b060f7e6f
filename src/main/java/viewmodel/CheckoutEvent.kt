package viewmodel

import org.joda.time.DateTime
import payment.Price

/** A checkout the booking details screen is asked to launch. */
sealed class CheckoutEvent {

    sealed class LaunchCheckout : CheckoutEvent() {
        /** Book the booking's space again from [availability] (its first free start), for [total_due]. */
        data class Prebook(val availability: DateTime?, val total_due: Price?) : LaunchCheckout()

        /** Extend the booking. */
        object Extend : LaunchCheckout()
    }
}
