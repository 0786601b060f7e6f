/*
 * Serializable monthly booking terms whose snake_case JSON keys map onto camelCase properties
 * through SerialName.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is nullable or has a default, so decoding fails if any key is missing.
 */
@Serializable
data class MonthlyBooking(
    @SerialName("access_hours") val accessHours: String,
    @SerialName("available_pay_periods") val availablePayPeriods: List<AvailablePayPeriod>,
    @SerialName("billing_frequency") val billingFrequency: String,
    @SerialName("first_payment_date") val firstPaymentDate: String,
    @SerialName("start_date") val startDate: String,
    @SerialName("subsequent_payments") val subsequentPayments: String,
)
