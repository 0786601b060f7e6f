/*
 * Lists the parking types, including all and airport_skipped, sent as lower-case snake_case values
 * for parking type events.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class ParkingTypeEvents : AnalyticsEventBase() {
  enum class ParkingType(val value: String) {
    PARK_AND_STROLL("park_and_stroll"),
    PARK_AND_RIDE("park_and_ride"),
    PARK_AND_SAVE("park_and_save"),
    ALL("all"),
    AIRPORT_SKIPPED("airport_skipped"),
    MEET_AND_GREET("meet_and_greet")
  }
}
