/*
 * Failed EV payment states, serialized by lowercase name: one warning, two error kinds.
 */
package bookings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FailedEvPayment {
    @SerialName("warning")
    WARNING,

    @SerialName("error_expired")
    ERROR_EXPIRED,

    @SerialName("error_blocked")
    ERROR_BLOCKED
}
