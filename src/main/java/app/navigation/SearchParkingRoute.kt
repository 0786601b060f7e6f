/*
 * Stateless serializable singleton used as the parking search route key.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable
object SearchParkingRoute
