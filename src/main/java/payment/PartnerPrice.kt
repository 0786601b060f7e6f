/*
 * Serializable wrapper holding an optional price under a fixed serial name.
 */
package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.data.model.domain.example.PartnerPrice")
data class PartnerPrice(
    val price: Price?
)
