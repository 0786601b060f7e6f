/*
 * Sets eventName from an int after running the no-arg constructor: 1 to 3 each pick a name, and
 * other values give the module-viewed default.
 */
package app.analytics4

import tracking.ButtonMapper

class BloomreachViewEvents: ButtonMapper {

    constructor() : super()
    constructor(environment: Int) : this() {
        eventName = when (environment) {
            1 -> "duration_page_viewed"
            2 ->   "homepage_find_parking_clicked"
            3 -> "new_vrm_added"
            else ->"bloomreach_module_viewed"
        }
    }
}
