/*
 * Serializable request body holding one access token, sent under the JSON key access_token.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.data.model.request.MergeUserRequest")
data class MergeUserRequest(
    @SerialName("access_token") val accessToken: String
)
