package com.soldevex.feature.bookings.data.repository

/**
 * Thrown when an operation needs a logged-in user but none is logged in.
 */
class NotLoggedInException : RuntimeException()
