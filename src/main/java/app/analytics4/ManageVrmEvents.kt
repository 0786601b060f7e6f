/*
 * Sets eventName from an int: 2, 3 and 4 each pick a set name, and 1 or any other value gives the
 * modify-vrm default.
 */
package app.analytics4

import tracking.ButtonMapper

class ManageVrmEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            2 ->  "help_clicked"
            3 -> "manage_extend_clicked"
            4 -> "search_summary_field_clicked"
            else ->   "drive_up_modify_vrm_clicked"
        }
    }
}
