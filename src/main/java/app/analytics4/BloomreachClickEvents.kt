/*
 * Sets eventName from an int: 1 and 3 pick set names, while 2, 0, negatives and anything else give
 * the module-clicked default.
 */
package app.analytics4

import tracking.ButtonMapper

class BloomreachClickEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            1 ->"duration_CTA_clicked"
            3 -> "nearby_space_clicked"
            else ->"bloomreach_module_clicked"
        }
    }
}
