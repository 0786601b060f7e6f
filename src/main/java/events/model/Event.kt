/*
 * Holds one event as a serializable record whose JSON keys are the snake_case names given by
 * @SerialName.
 */
package events.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * startTime and endTime need a DateTime serializer registered for contextual lookup; eventId
 * defaults to null, so input may omit its key.
 */
@Serializable
@SerialName("com.soldevex.events.model.Event")
data class Event(
    val id: Int,
    @SerialName("external_id") val externalId: Int?,
    val name: String,
    @SerialName("start_time") val startTime: @Contextual DateTime,
    @SerialName("end_time") val endTime: @Contextual DateTime,
    val latitude: Double,
    val longitude: Double,
    @SerialName("venue_name") val venueName: String,
    @SerialName("event_id") val eventId: Int? = null
)
