/*
 * Holds the screen page names as their sent string values; the class nests only this enum, whose
 * entries match PageNameEvents.PageName.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class PageNameOnlyEvents : AnalyticsEventBase() {
  enum class ScreenPageName(val value: String) {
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
