package app.ampli

import app.events.AnalyticsEventBase

/** Tracking-plan event: a search result was added to the basket, from the list or the map. */
class AddToBasket : AnalyticsEventBase() {
    enum class ViewMode(val value: String) {
        LIST("list"),
        MAP("map"),
    }
}
