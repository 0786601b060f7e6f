/*
 * Exposes the inherited eventName and eventProperties as public name and properties. Its int
 * constructor maps 2 and 4 to set names, and any other value to the start-stop default.
 */
package app.analytics4

import tracking.ButtonMapper

class CurrentStartStopEvents : ButtonMapper{

    constructor() : super()

    /** The event's name (its event type). */
    var name: String
        get() = eventName
        set(value) {
            eventName = value
        }

    /** The event's properties. */
    var properties: Map<String, Any?>?
        get() = eventProperties
        set(value) {
            // Stores a LinkedHashMap copy, so later edits to the caller's map don't reach the
            // event and key order is kept; null clears the properties.
            eventProperties = value?.let { LinkedHashMap(it) }
        }

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            2 -> "iterable_carousel_clicked"
            4 ->"vrm_list_item_selected"
            else -> "current_start_stop_session_viewed"
        }
    }

}
