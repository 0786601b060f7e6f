/*
 * Serializable price holding a nullable pennies amount and a currency string.
 */
package checkout.model2

import kotlinx.serialization.Serializable

/**
 * Without SerialName overrides, keys serialize as the property names.
 */
@Serializable
data class GooglePayCartPrice(
    val pennies: Int?,
    val currency: String,
)
