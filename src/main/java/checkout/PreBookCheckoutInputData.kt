package checkout

import app.checkout5.PreBookCheckoutFormModel
import checkout.model2.CheckoutContractModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.joda.time.DateTime
import payment.Price

/** Inputs of the pre-book checkout, as the booking screens build them. */
object PreBookCheckoutInputData {

    /**
     * Books [booking]'s space again, starting at [availability] (the checkout picks the start when null).
     * [totalDue] is the price the screen quoted; the checkout prices the booking itself, so it is not carried.
     */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun PreBook(booking: Booking, availability: DateTime?, totalDue: Price?): CheckoutContractModel =
        CheckoutContractModel(
            formModel = PreBookCheckoutFormModel(
                listingId = booking.listing.id,
                listingDisplayId = booking.listing.displayIdSafe,
                startDateTime = availability,
                evMode = booking.evCharging,
            ),
            isRebook = true,
        )
}
