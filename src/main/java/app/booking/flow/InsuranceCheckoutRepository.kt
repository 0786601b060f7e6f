package app.booking.flow

import app.bookings.InsuranceRemoteDependencies

/**
 * Insurance cover requests of a booking go through this repository to its remote source.
 */
class InsuranceCheckoutRepository(
    val insuranceRemoteDataSource: InsuranceRemoteDependencies,
)
