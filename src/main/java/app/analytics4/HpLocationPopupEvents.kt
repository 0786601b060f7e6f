/*
 * Sets eventName from an int: 3 and 4 pick set names, and every other value gives the
 * location-popup checkout default.
 */
package app.analytics4

import tracking.ButtonMapper

class HpLocationPopupEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            3 ->   "open_barrier_clicked"
            4 ->"upcoming_booking_expanded"
            else -> "hp_locationpopup_checkout_clicked"
        }
    }
}
