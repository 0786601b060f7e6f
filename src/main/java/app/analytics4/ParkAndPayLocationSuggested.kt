package app.analytics4

import app.events.AnalyticsEventBase

/** Tracking-plan event: a park-and-pay (drive-up) location was suggested; its caller sets type and listing. */
class ParkAndPayLocationSuggested : AnalyticsEventBase()
