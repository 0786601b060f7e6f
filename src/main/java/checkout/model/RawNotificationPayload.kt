/*
 * Serializable pair of a notification type string and optional data.
 */
package checkout.model

import java.io.Serializable

data class RawNotificationPayload(
    val type: String,
    val data: String?,
) : Serializable
