/*
 * Sets eventName from an int after running the no-arg constructor: 1 and 3 pick set names, and any
 * other value gets the airport-parking default.
 */
package app.analytics4

import tracking.ButtonMapper

class AirportParkingEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            1 -> "discover_monthly_button_clicked"
            3 -> "reno_tahoe_airport"

            else -> "airportparking_button_clicked"
        }
    }
}
