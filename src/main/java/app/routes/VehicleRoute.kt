package app.routes

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation route for the vehicle screen.
 */
@Serializable
data class VehicleRoute(val countryCode: String)
