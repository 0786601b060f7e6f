/*
 * Carries one creative decoded from the network; no field has a default, so decoding fails if any
 * key is missing.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkCreative")
data class NetworkCreative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: List<CreativeItemDto>,
    val copy: Map<String, String>,
){
    companion object
}
