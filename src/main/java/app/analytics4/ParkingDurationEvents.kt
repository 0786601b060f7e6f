/*
 * Nests in a ButtonMapper subclass an enum of hourly and monthly duration types with lowercase
 * values.
 */
package app.analytics4

import tracking.ButtonMapper

class ParkingDurationEvents : ButtonMapper() {

    enum class ParkingDurationType(val value: String) {
        HOURLY("hourly"),
        MONTHLY("monthly")
    }
}
