/*
 * Sets eventName from an int: only 4 maps to the reservation location-id name, and every other
 * value gets the duration-page default.
 */
package app.analytics4

import tracking.ButtonMapper

class DriveUpDurationEvents : ButtonMapper{

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            4 -> "reservation_enter_location_id_clicked"
            else -> "drive_up_duration_page_viewed"
        }
    }
}
