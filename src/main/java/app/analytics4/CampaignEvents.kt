/*
 * Lists campaign names and page names as the string values sent with campaign events; the class
 * itself only nests these two enums.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class CampaignEvents : AnalyticsEventBase() {
  /**
   * Send value rather than name, since entries carry spaces and mixed case, and the last two are
   * lower-case snake_case.
   */
  enum class Campaign(val value: String) {
    SMS_CONFIRMATION("SMS Confirmation"),
    SMS_REMINDER("SMS Reminder"),
    DAILY_DEAL("Daily Deal"),
    EXTRA_HOUR("Extra Hour"),
    EV_CHARGING_HOUR("EV Charging Hour"),
    PPOM("PPOM"),
    HX_FASTTRACK("hx_fasttrack"),
    HX_AIRPORTLOUNGE("hx_airportlounge")
  }

  /**
   * Most values use spaces, but DURATION_PAGE and VEHICLE_DRAWER use underscores.
   */
  enum class CampaignPageName(val value: String) {
    SEARCH_RESULTS("search results"),
    LISTING_DETAILS("listing details"),
    CHECKOUT("checkout"),
    HOME_PAGE("home page"),
    MANAGE_BOOKINGS("manage bookings"),
    PAST_BOOKING_DETAILS("past booking details"),
    BOOKINGS_LIST("bookings list"),
    VRM_PAGE("vrm page"),
    DURATION_PAGE("duration_page"),
    VEHICLE_DRAWER("vehicle_drawer")
  }
}
