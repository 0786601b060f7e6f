package app.iterable

import app.chart.BookingFragmentAction

interface AnalyticsTracker {
    fun initialize(apiKey: String, enabled: Boolean, completionHandler: BookingFragmentAction)
    /**
     * Property values are non-null; pass emptyMap() when an event has none.
     */
    fun trackEvent(name: String, properties: Map<String, Any?>)
    fun trackAppInstallation()
    fun trackInCarOpen()
    fun setUserId(userId: String)
    fun logout()
}
