package app.analytics4

import app.events.AnalyticsEventBase

class OfferResponseEvents : AnalyticsEventBase() {
  /**
   * Values are uppercase and equal to the constant names.
   */
  enum class ResponseStatus(val value: String) {
    DECLINED("DECLINED"),
    DISMISSED("DISMISSED"),
    ACCEPTED("ACCEPTED");

    companion object {
      /** The response of a modal closed with its close (image) button: dismissed. */
      val defaultType: ResponseStatus get() = DISMISSED
    }
  }
}
