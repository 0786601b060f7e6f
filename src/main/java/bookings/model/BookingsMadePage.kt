/*
 * Serializable page of bookings plus the metadata sent alongside them.
 */
package bookings.model

import kotlinx.serialization.Serializable

@Serializable
data class BookingsMadePage(
    val bookings: List<LightBooking>,
    val meta: BookingsMadeMetaData
)
