/*
 * Holds the hourly and monthly duration kinds sent with duration events.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class DurationEvents : AnalyticsEventBase() {
  enum class DurationKind(val value: String) {
    HOURLY("hourly"),
    MONTHLY("monthly")
  }
}
