package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a booking is paid: by the hour or day, or by the month. The API sends it as "booking_type";
 * a search sends it as the same query value.
 */
@Serializable
enum class BookingPaymentsType {
    @SerialName("hourly_daily")
    HOURLY_DAILY,

    @SerialName("monthly")
    MONTHLY;

    override fun toString() = if (this == MONTHLY) "monthly" else "hourly_daily"
}
