/*
 * Groups a booking id, serialized under the key booking_id, with that booking's payments so both
 * are cached as one value.
 */
package booking.cache

import bookings.model.BookingPayment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.bookings.data.model.cache.BookingPaymentsCacheModel")
class BookingPaymentsCacheModel(
    @SerialName("booking_id")
    val bookingId: Int,
    val payments: List<BookingPayment>
)
