/*
 * Value holding a user's ids and properties; every field defaults to null or an empty map.
 */
package app.analytics6

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any> = emptyMap()
)
