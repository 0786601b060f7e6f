package app.routes

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation route for the duration screen.
 */
@Serializable
data class DurationRoute(
    val vehicleId: Int,
    val vehicleTitle: String,
    val vehicleSubtitle: String? = null,
    val vehicleIconUrl: String? = null
)
