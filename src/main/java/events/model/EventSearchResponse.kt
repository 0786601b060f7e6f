/*
 * Wraps the list of events found under a top-level data key.
 */
package events.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data has no default, so decoding fails when that key is missing.
 */
@Serializable
@SerialName("com.soldevex.events.model.EventSearchResponse")
data class EventSearchResponse(val data: List<Event>)
