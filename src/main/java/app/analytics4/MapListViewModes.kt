/*
 * Holds the map, list and combined view modes as upper-case values.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class MapListViewModes : AnalyticsEventBase() {
  enum class MapListViewMode(val value: String) {
    MAP("MAP"),
    LIST("LIST"),
    COMBO("COMBO")
  }
}
