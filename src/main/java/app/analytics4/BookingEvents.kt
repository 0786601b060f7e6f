/*
 * Builds a booking analytics event. The secondary constructor sets the caller-given event type and
 * fills the property map, turning each enum into its string value. The no-argument constructor
 * leaves both to the base class.
 */
package app.analytics4

import app.events.AnalyticsEventBase

class BookingEvents() : AnalyticsEventBase() {
  /** A booking step of [bookingAction] at listing [listingId], logged as [eventType]. */
  constructor(
    bookingAction: BookingAction,
    guest: Boolean,
    listingId: Int?,
    paymentMethod: BookingPaymentMethod?,
    eventType: String,
  ) : this() {
    this.eventType = eventType
    // A null listing or payment method still puts its key in the map, with a null value, and
    // entries keep the insertion order below.
    eventProperties = linkedMapOf(
      "booking_action" to bookingAction.value,
      "guest" to guest,
      "listing_id" to listingId,
      "payment_method" to paymentMethod?.value,
    )
  }

  enum class BookingPaymentMethod(val value: String) {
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

  enum class BookingAction(val value: String) {
    PREBOOK("prebook"),
    EXTEND("extend"),
    STARTSTOP("startstop"),
    POA("poa"),
    POE("poe")
  }
}
