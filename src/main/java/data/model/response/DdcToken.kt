/*
 * Serializable response holding one jwt string, read from the JSON object's "jwt" field.
 */
package data.model.response

import kotlinx.serialization.Serializable

@Serializable
data class DdcToken(
    val jwt: String,
)
