/*
 * Serializable error payload with a mutable numeric code and optional title, message, identifier,
 * string meta map and request id.
 */
package api.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    var code: Int,

    val title: String?,

    val message: String?,

    val identifier: String?,

    val meta: Map<String, String>?,

    @SerialName("request_id")
    val requestId: String? = null,

)
