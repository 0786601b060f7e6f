package viewmodel

import org.joda.time.DateTime
import payment.Price

/** A checkout event of the booking details screen; a screen acts on the kinds it knows and ignores the others. */
abstract class CheckoutEvent {

    /** A checkout the screen is asked to launch. */
    abstract class LaunchCheckout : CheckoutEvent() {
        /** Book the booking's space again from [availability] (its first free start), for [total_due]. */
        data class Prebook(val availability: DateTime?, val total_due: Price?) : LaunchCheckout()

        /** Extend the booking. */
        object Extend : LaunchCheckout()
    }
}
