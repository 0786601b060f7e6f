/*
 * Sets eventName from an int: only 4 has its own name, and every other value yields the
 * session-viewed default.
 */
package app.analytics4

import tracking.ButtonMapper

class CurrentSessionEvents : ButtonMapper {

    constructor() : super()

    constructor(environment: Int) : this() {
        eventName = when (environment) {
            4 -> "vrm_delete_icon_clicked"
            else -> "current_session_viewed"
        }
    }
}
