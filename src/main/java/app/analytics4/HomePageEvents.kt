/*
 * Sets eventName from an int: 3 and 4 pick set names, and any other value gives the home-page-seen
 * default.
 */
package app.analytics4

import tracking.ButtonMapper

class HomePageEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            3 ->  "monthly_benefit_cta_clicked"
            4 -> "space_not_found_seen"
            else -> "home_page_seen"
        }
    }

}
