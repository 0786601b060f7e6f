/*
 * Holds the state of one EV charging session as a mutable serializable record, with every field
 * optional and defaulting to null, so a payload missing any of them still decodes.
 */
package app.ev.domain

import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class EvChargeStatus(
    var consumption: Consumption? = null,
    @SerialName("price_estimate") var priceEstimate: EvPrice? = null,
    @SerialName("charging_speed") var chargingSpeed: String? = null,
    var status: ChargingStatus? = null,
    @Serializable(with = DateTimeSerializer::class) var start: DateTime? = null,
    @SerialName("started_at")
    @Serializable(with = DateTimeSerializer::class)
    var startedAt: DateTime? = null,
    @SerialName("start_requested_at")
    @Serializable(with = DateTimeSerializer::class)
    var startRequestedAt: DateTime? = null,
    @SerialName("stopped_at")
    @Serializable(with = DateTimeSerializer::class)
    var stoppedAt: DateTime? = null,
    @SerialName("stop_requested_at")
    @Serializable(with = DateTimeSerializer::class)
    var stopRequestedAt: DateTime? = null,
    @SerialName("failed_at")
    @Serializable(with = DateTimeSerializer::class)
    var failedAt: DateTime? = null,
    var previous: PreviousChargingSession? = null,
) {
}
