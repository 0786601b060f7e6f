/*
 * Lists the push notification kinds. Each handler reports one as its type, and most put its string
 * value in "extra_notify_type".
 */
package app.notification2

enum class NotificationType(val value: String) {
    GENERAL_NOTIFICATION("notification"),
    BOOKING_DETAILS("booking"),
    BOOKING_REMINDER("booking-starting"),
    NEW_MESSAGE("message"),
    REVIEW_LISTING("review"),
    EXTEND_BOOKING("extend"),
    AUTO_PAY_CHECKOUT("auto-pay-checkout"),
    AUTO_PAY_STARTED("auto-pay-started"),
    CHARGING_SCREEN("charging"),
}
