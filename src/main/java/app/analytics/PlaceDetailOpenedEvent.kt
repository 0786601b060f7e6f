package app.analytics

import app.events.AnalyticsEventBase

/** Sent when the place-detail sheet of the search screen opens; [source] is the opening screen's code. */
class PlaceDetailOpenedEvent(source: Int) : AnalyticsEventBase() {
    init {
        eventType = "place_detail_opened"
        eventProperties = linkedMapOf("source" to source)
    }
}
