package app.analytics4

import app.events.AnalyticsEventBase

class OfferResponseEvents : AnalyticsEventBase() {
  /**
   * Values are uppercase and equal to the constant names.
   */
  enum class ResponseStatus(val value: String) {
    DECLINED("DECLINED"),
    DISMISSED("DISMISSED"),
    ACCEPTED("ACCEPTED")
  }
}
