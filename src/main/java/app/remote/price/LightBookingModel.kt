/*
 * Holds a compact booking record that kotlinx.serialization decodes, with each property bound to a
 * snake_case JSON key through @SerialName.
 */
package app.remote.price

import bookings.model.BookingStatus
import bookings.model.BookingType
import envelope.Envelope
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.BookingPaymentsType

@Serializable
data class LightBookingModel(
    @SerialName("id") val id: Int,
    @SerialName("start_date") @Contextual val startDate: DateTime?,
    @SerialName("end_date") @Contextual val endDate: DateTime?,
    @SerialName("listing_id") val listingId: Int,
    @SerialName("listing_display_id") val listingDisplayId: String?,
    @SerialName("owner_id") val ownerId: Int,
    @SerialName("driver_id") val driverId: Int,
    @SerialName("vehicle_id") val vehicleId: Int,
    @SerialName("type") val type: BookingType,
    @SerialName("status") val rawStatus: BookingStatus,
    @SerialName("title") val title: String,
    @SerialName("photos") val photos: List<String>?,
    @SerialName("driver_price") val driverPrice: Envelope<PriceModel>?,
    @SerialName("payment_source") val paymentSource: Envelope<PaymentMethodModel>?,
    @SerialName("booking_type") val bookingPaymentsType: BookingPaymentsType?,
    @SerialName("infinite") val infinite: Boolean,
    @SerialName("auto_pay") val autoPay: Boolean,
    @SerialName("is_ev_fleet") val isFenbeRo: Boolean,
    @SerialName("cashless") val cashless: Boolean,
    @SerialName("book_again_eligible") val bookAgainEligible: Boolean,
)
