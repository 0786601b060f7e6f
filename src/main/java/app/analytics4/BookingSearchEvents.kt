/*
 * Holds the rate types and view modes used as booking-search values; the class adds nothing to the
 * base event itself.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class BookingSearchEvents : AnalyticsEventBase() {
  enum class RateType(val value: String) {
    HOURLY("hourly"),
    MONTHLY_ALL("monthly_all"),
    MONTHLY_WEEKDAYS("monthly_weekdays"),
    AIRPORT("airport"),
    VENUE("venue"),
    MONTHLY_THREE_DAYS("monthly_three_days")
  }

  enum class ViewMode(val value: String) {
    MAP("MAP"),
    LIST("LIST"),
    COMBO("COMBO")
  }
}
