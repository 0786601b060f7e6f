package booking

/** The booking texts (titles, badges, payment lines) the booking screens show. */
typealias BookingTextFactory = app.booking.charging.BookingPaymentMessages
