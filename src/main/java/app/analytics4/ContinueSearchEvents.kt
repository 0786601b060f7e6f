/*
 * Sets eventName from an int: 2, 3 and 4 pick set names, while 1 and every other value get the
 * continue-search-card default.
 */
package app.analytics4

import tracking.ButtonMapper

class ContinueSearchEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            2 -> "hp_locationpopup_conditions_met"
            3 ->"park_again_displayed"
            4 -> "use_current_location_clicked"
            else -> "continue_search_card_viewed"
        }
    }
}
