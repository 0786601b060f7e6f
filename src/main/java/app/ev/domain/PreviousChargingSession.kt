/*
 * Holds a charging status and five nullable timestamps as a mutable record that
 * kotlinx.serialization can encode and decode.
 */
package app.ev.domain

import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Every property defaults to null, so keys missing from the input decode as null. Timestamps go
 * through DateTimeSerializer under the snake_case keys given by SerialName, while status keeps its
 * property name as its key.
 */
@Serializable
data class PreviousChargingSession(
    var status: ChargingStatus? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("started_at")
    var startedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("start_requested_at")
    var startRequestedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("stopped_at")
    var stoppedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("stop_requested_at")
    var stopRequestedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("failed_at")
    var failedAt: DateTime? = null
)
