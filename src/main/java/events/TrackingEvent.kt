package events

import app.events.AnalyticsEventBase

/**
 * A tracking-plan event whose type and properties the caller sets (the listing screen sends
 * "listing_details_viewed" through Ampli.track). SearchType is the kind of search the listing was
 * reached from; its values are the plan's lowercase forms, as in the other events' rate types.
 */
class TrackingEvent : AnalyticsEventBase() {

  enum class SearchType(val value: String) {
    HOURLY("hourly"),
    MONTHLY_ALL("monthly_all"),
    MONTHLY_WEEKDAYS("monthly_weekdays"),
    MONTHLY_THREE_DAYS("monthly_three_days")
  }
}
