/*
 * Sets eventName from an int: only 4 maps to recent_space_clicked, and every other value gets the
 * events-button default.
 */
package app.analytics4

import tracking.ButtonMapper

class RecentSpaceClickEvents: ButtonMapper {


    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            4 ->  "recent_space_clicked"
            else ->  "discover_events_button_clicked"
        }

    }
}
