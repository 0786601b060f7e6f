package app.booking.ui

/**
 * What the booking details screen does once its booking is loaded (sent as the
 * "extra_booking_action" extra and the "key_on_launch_booking_action" argument, hence an enum:
 * it travels as a Serializable). NoAction only shows the booking; AccessInfo opens the access
 * information instead of the details.
 */
enum class BookingAction {
    NoAction,
    AccessInfo,
    Extend,
    Rebook,
    Cancel,
    ChangeVehicle,
}
