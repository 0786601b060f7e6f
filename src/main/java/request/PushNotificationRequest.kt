/*
 * Serializable pair of a nullable token and a platform name.
 */
package request

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationRequest(
    val token: String?,
    val platform: String
) {
    /**
     * Fills platform with "android" when only a token is passed.
     */
    constructor(token: String?) : this(token, "android")
}
