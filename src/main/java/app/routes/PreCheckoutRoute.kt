package app.routes

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation route for the pre-checkout screen.
 */
@Serializable
data class PreCheckoutRoute(
    val listingId: Int,
    val countryCode: String
)
