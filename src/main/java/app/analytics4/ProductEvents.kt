package app.analytics4

import app.events.AnalyticsEventBase

class ProductEvents : AnalyticsEventBase() {
  /**
   * Values are title case with a space, unlike the snake_case enums.
   */
  enum class Division(val value: String) {
    MARKETPLACE("Marketplace"),
    CLIENT_SERVICES("Client Services")
  }

  /**
   * Same values as ListingSettingsEvents.ListingPlan.
   */
  enum class Plan(val value: String) {
    STANDARD("standard"),
    WEEKDAYS_ONLY("weekdays_only"),
    THREE_DAYS("three_days")
  }

  enum class ProductPaymentMethod(val value: String) {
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
   * Values use spaces, not underscores, for example "new booking" and "season pass".
   */
  enum class BookingType(val value: String) {
    NEW_BOOKING("new booking"),
    EXTEND("extend"),
    SEASON_PASS("season pass"),
    MULTI_DAY_PASS("multi day pass"),
    EVENT("event")
  }
}
