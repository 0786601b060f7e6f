package app.routes

import kotlinx.serialization.Serializable

/** Type-safe route of the checkout flow's map (the flow's start when no ids are given). */
@Serializable
object MapRoute

/** Type-safe route of the checkout itself, for a match profile and a car. */
@Serializable
data class CheckoutNavGraphRoute(
    val matchProfileId: Int,
    val carId: String
)
