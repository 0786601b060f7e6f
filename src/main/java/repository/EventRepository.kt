/*
 * One suspend call sends a signal of an event type for a placement, with optional time-on-site
 * details and inbound and outbound properties.
 */
package repository

import model.EventType
import model.SignalProperty
import model.TimeOnSiteDetails

/**
 * Sends the offers SDK's signals to its server.
 */
interface EventRepository {
    suspend fun sendSignal(
        type: EventType,
        id: String,
        guid: String,
        placementName: String,
        label: String,
        details: TimeOnSiteDetails? = null,
        inbound: List<SignalProperty>,
        outbound: List<SignalProperty>,
    )
}
