/*
 * Holds the map, list and combo view options as upper-case values.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class ViewModeEvents : AnalyticsEventBase() {
  enum class ViewModeOption(val value: String) {
    MAP("MAP"),
    LIST("LIST"),
    COMBO("COMBO")
  }
}
