package app.ampli

import app.events.AnalyticsEventBase

/** Tracking-plan event: the airport onboarding was shown on the search results (its caller sets the type). */
class SrpAirportOnboardingShown : AnalyticsEventBase()
