package managers

import app.booking.flow.BookingRepository
import app.booking.flow.StartStopSessionRepository
import app.di2.InjectingApplication

/**
 * The dependencies the ongoing-booking service builds its data provider from: [r] the application,
 * [s] the bookings (a booking with an end), [t] the pay-as-you-park sessions (a session without one).
 */
class BookingServiceDataProviderFactory(
    val r: InjectingApplication,
    val s: BookingRepository,
    val t: StartStopSessionRepository,
)
