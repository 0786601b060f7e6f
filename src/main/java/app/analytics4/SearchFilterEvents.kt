/*
 * Holds the rate types and view modes sent as search filter values; rate types are lower-case
 * snake_case, and view modes are upper-case.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class SearchFilterEvents : AnalyticsEventBase() {
  enum class SearchRateType(val value: String) {
    HOURLY("hourly"),
    MONTHLY_ALL("monthly_all"),
    MONTHLY_WEEKDAYS("monthly_weekdays"),
    AIRPORT("airport"),
    VENUE("venue"),
    MONTHLY_THREE_DAYS("monthly_three_days")
  }

  enum class SearchViewMode(val value: String) {
    MAP("MAP"),
    LIST("LIST"),
    COMBO("COMBO")
  }
}
