package app.expectations

import kotlinx.serialization.Serializable

/**
 * The expected wait before an agent answers a conversation, in seconds; null while the service
 * has no estimate.
 */
@Serializable
data class WaitTimeDto(
    val waitTimeInSeconds: Long? = null,
)
