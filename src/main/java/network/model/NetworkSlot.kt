/*
 * Pairs a required instance id and token with an optional offer and layout variant.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted offer or layoutVariant decode as null; a missing instanceGuid or token makes decoding
 * fail.
 */
@Serializable
@SerialName("com.raltetia.network.model.NetworkSlot")
data class NetworkSlot(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOffer? = null,
    val layoutVariant: VariantDto? = null
)
