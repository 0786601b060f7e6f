package app.analytics4

import app.events.AnalyticsEventBase

/** An event whose type and properties the caller sets before handing it to Ampli.track. */
open class AmpliEvent : AnalyticsEventBase()
