/*
 * Serializable request carrying extra checkout fields as string pairs, written under the
 * additional_checkout_fields key.
 */
package bookings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HolidayExtraRequest(
    @SerialName("additional_checkout_fields")
    val additionalCheckoutFields: Map<String, String>
)
