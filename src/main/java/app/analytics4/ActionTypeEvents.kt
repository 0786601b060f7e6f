/*
 * Nests in a ButtonMapper subclass an enum of action types, each holding a lowercase string value.
 */
package app.analytics4

import tracking.ButtonMapper

class ActionTypeEvents : ButtonMapper() {

    enum class ActionType(val value: String) {
        PREBOOK("prebook"),
        EXTEND("extend"),
        STARTSTOP("startstop"),
        POA("poa"),
        POE("poe")
    }
}
