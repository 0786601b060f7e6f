package app.remote.price

import bookings.model.LightBooking
import payment.BookingPaymentsType

/**
 * A missing bookingPaymentsType defaults to HOURLY_DAILY. The cashless flag becomes driveupOnly.
 * Nested values are null when their wrapper or its data is null.
 */
fun LightBookingModel.toDomain(): LightBooking = LightBooking(
    id = id,
    startDate = startDate,
    endDate = endDate,
    listingId = listingId,
    listingDisplayId = listingDisplayId,
    ownerId = ownerId,
    driverId = driverId,
    vehicleId = vehicleId,
    type = type,
    rawStatus = rawStatus,
    title = title,
    photos = photos,
    driverPrice = driverPrice?.data?.toDomain(),
    paymentSource = paymentSource?.data?.toDomain(),
    bookingPaymentsType = bookingPaymentsType ?: BookingPaymentsType.HOURLY_DAILY,
    infinite = infinite,
    autoPay = autoPay,
    isFenbeRo = isFenbeRo,
    driveupOnly = cashless,
    bookAgainEligible = bookAgainEligible,
)
