package tracking

import app.events.AnalyticsEventBase

/**
 * Base of the tracking plan's events that choose their name from a code given to the constructor;
 * the name is the event type they are tracked under.
 */
open class ButtonMapper : AnalyticsEventBase() {
    var eventName: String
        get() = eventType
        set(value) {
            eventType = value
        }
}
