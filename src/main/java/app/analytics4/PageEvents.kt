/*
 * Nests in a ButtonMapper subclass an enum of page names, each carrying the string value used for
 * that page.
 */
package app.analytics4

import tracking.ButtonMapper

class PageEvents : ButtonMapper() {

    enum class PageName(val value: String) {
        SEARCH_RESULTS("search results"),
        LISTING_DETAILS("listing details"),
        CHECKOUT("checkout"),
        HOME_PAGE("home page"),
        MANAGE_BOOKINGS("manage bookings"),
        PAST_BOOKING_DETAILS("past booking details"),
        BOOKINGS_LIST("bookings list"),
        VRM_PAGE("vrm page"),
        /**
         * Unlike the entries above, which use spaces, these last two values use underscores, so a
         * match on the value needs the exact string.
         */
        DURATION_PAGE("duration_page"),
        VEHICLE_DRAWER("vehicle_drawer")
    }

}
