/*
 * Serializable auth error body; the error_description key maps to errorDescription, and
 * errorDescription and hint default to null.
 */
package api.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorAuth(
    val error: String?,
    val message: String?,
    @SerialName("error_description")
    val errorDescription: String? = null,
    val hint: String? = null,
)
