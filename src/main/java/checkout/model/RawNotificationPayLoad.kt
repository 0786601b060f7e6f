package checkout.model

import java.io.Serializable

/**
 * Implements Serializable, so any field added must also be serializable.
 */
data class RawNotificationPayLoad(
    val type: String,
    val data: String?,
) : Serializable
