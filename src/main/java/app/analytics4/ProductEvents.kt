/*
 * Builds a product purchase analytics event from booking, pricing and product details. The
 * secondary constructor sets the caller-given event type and fills the property map in a fixed key
 * order, turning each enum into its string value. The nested enums supply those values. The
 * no-argument constructor leaves the type and properties to the base class.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class ProductEvents() : AnalyticsEventBase() {
  /** A completed purchase of booking [bookingId], logged as [eventType] with its product details. */
  constructor(
    eventType: String,
    bookingId: Int,
    businessUnit: Division,
    eventBooking: Boolean,
    launchDarkly: Array<String>?,
    productId: Double,
    listingId: Int,
    monthlyDuration: Int?,
    monthlyType: Plan?,
    nCheckoutSessions: Int,
    paymentMethod: ProductPaymentMethod?,
    previouslyBooked: Boolean,
    purchaseDuration: Double?,
    purchaseType: BookingType,
    price: Double,
    quantity: Int,
    revenue: Double,
    selectedDays: Array<Double>?,
  ) : this() {
    this.eventType = eventType
    // A null input such as monthlyDuration or paymentMethod still adds its key, with a null value.
    // The two arrays, launchDarkly and selectedDays, are stored as given.
    eventProperties = linkedMapOf(
      "booking_id" to bookingId,
      "business_unit" to businessUnit.value,
      "event_booking" to eventBooking,
      "launch_darkly" to launchDarkly,
      "product_id" to productId,
      "listing_id" to listingId,
      "monthly_duration" to monthlyDuration,
      "monthly_type" to monthlyType?.value,
      "n_checkout_sessions" to nCheckoutSessions,
      "payment_method" to paymentMethod?.value,
      "previously_booked" to previouslyBooked,
      "purchase_duration" to purchaseDuration,
      "purchase_type" to purchaseType.value,
      "price" to price,
      "quantity" to quantity,
      "revenue" to revenue,
      "selected_days" to selectedDays,
    )
  }

  /**
   * Values are title-cased words with spaces.
   */
  enum class Division(val value: String) {
    MARKETPLACE("Marketplace"),
    CLIENT_SERVICES("Client Services")
  }

  /**
   * These match the listing plan values in ListingSettingsEvents.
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
   * Values use spaces, for example new booking and season pass.
   */
  enum class BookingType(val value: String) {
    NEW_BOOKING("new booking"),
    EXTEND("extend"),
    SEASON_PASS("season pass"),
    MULTI_DAY_PASS("multi day pass"),
    EVENT("event")
  }
}
