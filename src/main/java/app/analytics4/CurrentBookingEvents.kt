/*
 * Sets eventName from an int: 1, 3 and 4 pick set names, while 2 and any other value give the
 * collapsed-booking default.
 */
package app.analytics4

import tracking.ButtonMapper

class CurrentBookingEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            1 -> "events_screen_viewed"
            3 -> "park_again_listing_clicked"
            4 -> "view_vrmdetails"
            else -> "current_booking_collapsed"
        }
    }
}
