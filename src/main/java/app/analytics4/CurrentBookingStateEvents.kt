/*
 * Sets eventName from an int: 2 and 4 pick set names, and every other value, including 1 and 3,
 * gives the expanded default.
 */
package app.analytics4

import tracking.ButtonMapper

class CurrentBookingStateEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            2 ->  "hp_locationpopup_seen"
            4 ->  "vrm_CTA_clicked"
            else -> "current_booking_expanded"
        }


    }
}
