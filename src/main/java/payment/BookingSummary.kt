package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's booking totals as the profile sends them (booking_summary). One shared instance holds
 * the signed-in user's summary: it is updated with each loaded user and cleared on sign-out.
 */
@Serializable
class BookingSummary(
    @SerialName("total_bookings_made")
    var totalBookingsMade: Int = 0,
) {
    fun update(summary: BookingSummary) {
        totalBookingsMade = summary.totalBookingsMade
    }

    fun clear() {
        totalBookingsMade = 0
    }
}

/** The summary as analytics user properties. */
fun BookingSummary.toAnalyticsAttributes(): Map<String, Any?> =
    mapOf("total_bookings_made" to totalBookingsMade)
