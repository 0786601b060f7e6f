/*
 * Sets eventName from an int: 2 and 3 pick set names, and the else branch, reached by 1 or any
 * other value, yields the permission-popup name.
 */
package app.analytics4

import tracking.ButtonMapper

class HighlightModuleEvents : ButtonMapper{

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            2 -> "highlight_module_viewed"
            3 ->  "menu_clicked"
            else -> "background_location_permission_popup_shown"
        }
    }
}
