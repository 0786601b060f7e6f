package app.analytics4

import app.analytics3.AnalyticsEvent

/**
 * The tracker that code without an injected [Ampli] reaches through [AnalyticsConstants]. It hands
 * each event to the [Ampli] it has been given; events tracked before one is given are not sent.
 */
class ElementWrapper {
    var ampli: Ampli? = null

    fun track(event: AnalyticsEvent) {
        ampli?.track(event)
    }
}
