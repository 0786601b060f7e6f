/*
 * Sets eventName from an int: 3 and 4 pick set names, and every other value, including 1 and 2,
 * yields the map-clicked default.
 */
package app.analytics4

import tracking.ButtonMapper

class GreyedOutMapEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            3 -> "make_and_model_added"
            4 -> "reservation_search_cta_clicked"
            else ->"greyed_out_map_clicked"
        }
    }
}
