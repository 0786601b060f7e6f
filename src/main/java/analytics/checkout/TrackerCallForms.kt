package analytics.checkout

import analytics.AnalyticsProvider
import app.analytics5.AnalyticsLogConfigurator
import app.camera3.AnalyticsTracker

// The tracker's calls under the argument names the checkout analytics use (timedEvent/eventName,
// properties); they hand on to the tracker's own logTimedEvent/logEvent.

internal fun AnalyticsTracker.logTimedEvent(
    timedEvent: Int,
    properties: Map<String, Any?> = emptyMap(),
    provider: AnalyticsProvider = AnalyticsProvider.ALL,
) {
    logTimedEvent(timedEvent, properties, provider)
}

internal fun AnalyticsTracker.logEvent(
    eventName: String,
    properties: Map<String, Any?> = emptyMap(),
    provider: AnalyticsProvider = AnalyticsProvider.ALL,
) {
    logEvent(eventName, properties, provider)
}

/** The tracker's product analytics configuration (its Ampli client). */
internal val AnalyticsTracker.provider: AnalyticsLogConfigurator
    get() = getProvider()
