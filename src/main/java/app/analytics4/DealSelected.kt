package app.analytics4

/** The plan's "deal selected" event: a deal of [dealType] picked at [source]. */
class DealSelected {
    /** The kind of deal picked. */
    enum class DealType(val value: String) {
        DAILY_DEAL("daily_deal"),
    }

    /** The screen the deal was picked on. */
    enum class Source(val value: String) {
        LISTING_DETAILS("listing_details"),
    }
}
