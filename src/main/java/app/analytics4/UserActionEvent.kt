/*
 * Picks a user action event name from a code: 3 and 5 are named, others give account_clicked, and
 * the bare constructor sets none.
 */
package app.analytics4

import app.events.AnalyticsEventBase

public class UserActionEvent : AnalyticsEventBase {
    constructor(actionType: Int) : super() {
        eventType = when (actionType) {
            3 -> "iterable_carousel_viewed"
            5 -> "vrm_lookup_clicked"
            else -> "account_clicked"
        }
    }

    constructor() : super()

}
