package tracking

import app.events.AnalyticsEventBase

/** Tracking-plan event: the search results were switched between the list and the map. */
class SearchViewToggled : AnalyticsEventBase() {
    enum class ViewMode(val value: String) {
        LIST("list"),
        MAP("map"),
    }
}
