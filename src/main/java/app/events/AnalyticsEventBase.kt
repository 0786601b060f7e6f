package app.events

import app.analytics3.AnalyticsEvent

/**
 * Base of the tracking plan's events: each subclass sets its event type (and properties, where it
 * has any) and is handed to Ampli.track.
 */
open class AnalyticsEventBase : AnalyticsEvent()
