package app.navigation

import kotlinx.serialization.Serializable

/*
 * Start destinations of the reservation screen's navigation graph. Each is a type-safe route with
 * no arguments, and java.io.Serializable so that it can travel as the screen's start-destination
 * extra.
 */

/** Reservation search. */
@Serializable
object SearchRoute : java.io.Serializable

/** Monthly parking search. */
@Serializable
object MonthlyRoute : java.io.Serializable

/** Drive-up listings near the user. */
@Serializable
object DriveUpListingsRoute : java.io.Serializable
