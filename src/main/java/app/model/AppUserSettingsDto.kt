package app.model

import kotlinx.serialization.Serializable

/**
 * Per-user settings sent with the app user: whether realtime (Bayeux) is on and where it lives,
 * and whether typing events are sent. Intervals are in seconds.
 */
@Serializable
data class AppUserSettingsDto(
    val realtime: RealtimeSettingsDto = RealtimeSettingsDto(),
    val typing: TypingSettingsDto = TypingSettingsDto(),
)

@Serializable
data class RealtimeSettingsDto(
    val enabled: Boolean = false,
    val baseUrl: String = "",
    val retryInterval: Long = 0,
    val maxConnectionAttempts: Int = 0,
    val connectionDelay: Long = 0,
)

@Serializable
data class TypingSettingsDto(
    val enabled: Boolean = false,
)
