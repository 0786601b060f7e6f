/*
 * Picks an engagement event name from a code: 3 and 5 are named, others give
 * feedback_button_clicked, and the bare constructor sets none.
 */
package app.analytics4

import app.events.AnalyticsEventBase

public class EngagementEvent : AnalyticsEventBase {
    constructor(type: Int) : super() {
        eventType = when (type) {
            3 -> "iterable_highlight_clicked"
            5 -> "vrm_page_viewed"
            else -> "feedback_button_clicked"
        }
    }

    constructor() : super()

}
