/*
 * Sets eventName from an int: 3 and 4 pick set names, and any other value, such as 1 or 2, yields
 * the homepage-highlight default.
 */
package app.analytics4

import tracking.ButtonMapper

class HomepageHighlightEvents : ButtonMapper{

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            3 ->   "notfound_check_nearby_clicked"
            4 ->"upcoming_booking_collapsed"
            else -> "homepage_highlight"
        }
    }
}
