/*
 * Turns an integer code into a click event name: 1 to 4 pick named events, and any other code
 * falls back to address_copied.
 */
package app.analytics4

import app.events.AnalyticsEventBase

public class ClickEvent(type: Int) : AnalyticsEventBase() {

    init {
        eventType = when (type) {
            1 -> "directions_clicked"
            2 -> "find-parking-clicked"
            3 -> "iterable_highlight_viewed"
            4 -> "recent_search_clicked"
            else -> "address_copied"
        }
    }

}
