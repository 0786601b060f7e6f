package app.ampli

import app.events.AnalyticsEventBase

/** Tracking-plan event: an airport search was run (its caller sets the type and properties). */
class AppsAirportSearch : AnalyticsEventBase()
