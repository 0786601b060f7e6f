package domain

/** How a booking runs and is paid for (hourly/daily or monthly), as the payments list shows it. */
typealias BookingDurationType = payment.BookingPaymentsType
