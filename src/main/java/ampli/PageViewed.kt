package ampli

/** The tracking plan's "page viewed" event: which screens it names. */
class PageViewed {
    enum class PageName(val value: String) {
        PAST_BOOKING_DETAILS("past_booking_details"),
    }
}
