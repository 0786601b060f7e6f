/*
 * Lists the screen names sent as page name values in analytics events; most are lower-case words
 * with spaces, and two use underscores.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class PageNameEvents : AnalyticsEventBase() {
  enum class PageName(val value: String) {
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
