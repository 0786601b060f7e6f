package app.iterable

import app.chart.BookingFragmentAction

interface AnalyticsTracker {
    fun initialize(apiKey: String, enabled: Boolean, completionHandler: BookingFragmentAction)
    /**
     * Null property values are left out of the event; pass emptyMap() when an event has none.
     */
    fun trackEvent(name: String, properties: Map<String, Any?>)
    fun trackAppInstallation()
    fun trackInCarOpen()
    fun setUserId(userId: String)
    fun logout()
}
