/*
 * Serializable body that begins a start-stop session. It names the listing, payment source and
 * vehicle by integer id, plus an optional reminder delay in minutes.
 */
package request

import com.soldevex.feature.checkout.data.model.BeginStartStopCheckoutSubmission
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.request.BeginStartStopSessionRequest")
data class BeginStartStopSessionRequest(
    @SerialName("listing_id")
    val listingId: Int,
    @SerialName("payment_source_id")
    val paymentSourceId: Int,
    @SerialName("vehicle_id")
    val vehicleId: Int,
    @SerialName("remind_me_in_mins")
    val remindMeInMins: Int? = null
) {
    companion object {
        /**
         * Copies the ids of the submission's listing, payment method and vehicle. It passes
         * reminderTimeMins through unchanged, so a null reminder stays null.
         */
        fun create(checkoutSubmission: BeginStartStopCheckoutSubmission) =
            BeginStartStopSessionRequest(
                listingId = checkoutSubmission.listing.id,
                paymentSourceId = checkoutSubmission.paymentMethod.id,
                vehicleId = checkoutSubmission.vehicle.id,
                remindMeInMins = checkoutSubmission.reminderTimeMins
            )
    }
}
