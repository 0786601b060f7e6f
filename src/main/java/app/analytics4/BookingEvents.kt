package app.analytics4

import app.events.AnalyticsEventBase

class BookingEvents : AnalyticsEventBase() {
  /**
   * ANDROID_PAY and GOOGLE_PAY are distinct values. The set matches
   * ProductEvents.ProductPaymentMethod.
   */
  enum class PaymentMethod2(val value: String) {
    ANDROID_PAY("android_pay"),
    GOOGLE_PAY("google_pay"),
    APPLE_PAY("apple_pay"),
    RESIDENTIAL("residential"),
    MULTI_USAGE("multi_usage"),
    CORPORATE("corporate"),
    BUSINESS("business"),
    CREDIT_CARD("credit_card"),
    PARKING_CREDIT("parking_credit")
  }

  /**
   * Values are lowercase with no separator, for example "startstop".
   */
  enum class BookingAction(val value: String) {
    PREBOOK("prebook"),
    EXTEND("extend"),
    STARTSTOP("startstop"),
    POA("poa"),
    POE("poe")
  }
}
