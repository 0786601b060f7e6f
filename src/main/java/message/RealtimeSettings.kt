package message

import java.util.concurrent.TimeUnit

/**
 * Where and how the realtime (Bayeux) connection of a user is made: the server URL, the channel
 * owner (appId, userId), and how often a lost connection is tried again (maxRetries times,
 * retryDelay retryUnits apart).
 */
data class RealtimeSettings(
    val enabled: Boolean,
    val serverUrl: String,
    val appId: String,
    val userId: String,
    val maxRetries: Int,
    val retryDelay: Long,
    val retryUnit: TimeUnit = TimeUnit.SECONDS,
)
