/*
 * The class adds only nested enums to its base. Each constant pairs with a lowercase snake-case
 * string in value, for example MONTHLY_ALL with "monthly_all".
 */
package tracking

import app.events.AnalyticsEventBase

/** Tracking-plan event: search results were viewed (its caller sets the type and properties). */
class SearchResultsViewed : AnalyticsEventBase() {
    enum class ViewMode(val value: String) {
        LIST("list"),
        MAP("map"),
    }

    /**
     * SearchType joins the monthly variants with the other kinds of search, while MonthlyType
     * names the monthly variant alone.
     */
    enum class SearchType(val value: String) {
        HOURLY("hourly"),
        AIRPORT("airport"),
        MONTHLY_ALL("monthly_all"),
        MONTHLY_WEEKDAYS("monthly_weekdays"),
        MONTHLY_THREE_DAYS("monthly_three_days"),
    }

    enum class MonthlyType(val value: String) {
        STANDARD("standard"),
        WEEKDAYS_ONLY("weekdays_only"),
        THREE_DAYS("three_days"),
    }

    enum class UxMode(val value: String) {
        CLASSIC("classic"),
    }
}
