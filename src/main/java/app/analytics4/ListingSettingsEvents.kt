/*
 * Groups the plan, rate type, instant book mode and view mode values used in listing settings
 * events; the class only nests these enums.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class ListingSettingsEvents : AnalyticsEventBase() {
  enum class ListingPlan(val value: String) {
    STANDARD("standard"),
    WEEKDAYS_ONLY("weekdays_only"),
    THREE_DAYS("three_days")
  }

  enum class ListingRateType(val value: String) {
    HOURLY("hourly"),
    MONTHLY_ALL("monthly_all"),
    MONTHLY_WEEKDAYS("monthly_weekdays"),
    AIRPORT("airport"),
    VENUE("venue"),
    MONTHLY_THREE_DAYS("monthly_three_days")
  }

  /**
   * One value contains a space: instant book.
   */
  enum class InstantBookMode(val value: String) {
    INSTANT_BOOK("instant book"),
    CLASSIC("classic")
  }

  enum class ListingViewMode(val value: String) {
    MAP("MAP"),
    LIST("LIST"),
    COMBO("COMBO")
  }
}
