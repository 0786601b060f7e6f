/*
 * Sets eventName from an int: 1, 2 and 3 each choose a distinct name, and every other value falls
 * through to the module-scrolled default.
 */
package app.analytics4

import tracking.ButtonMapper

class BloomreachScrollEvents : ButtonMapper {

    constructor() : super()
    constructor(environment: Int) : this() {
        eventName = when (environment) {
            1 ->  "duration_page_view"
            2 ->  "homepage_enter_location_id_clicked"
            3 -> "new_search_location_id_viewed"
            else -> "bloomreach_module_scrolled"
        }
    }
}
