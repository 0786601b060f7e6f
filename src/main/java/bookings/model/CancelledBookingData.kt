/*
 * Serializable wrapper holding the single booking reported as cancelled.
 */
package bookings.model

import kotlinx.serialization.Serializable

@Serializable
data class CancelledBookingData(
    val booking: LightBooking
)
