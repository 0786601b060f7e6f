package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The device a request comes from. The push token travels as `pushNotificationToken` and the
 * client details as `info`, the names the API uses.
 */
@Serializable
data class ClientDto(
    val id: String,
    val integrationId: String? = null,
    @SerialName("pushNotificationToken") val pushToken: String? = null,
    val platform: String? = null,
    @SerialName("info") val clientInfo: ClientInfo? = null,
    val active: Boolean? = null,
)

@Serializable
data class ClientInfo(
    @SerialName("appId") val hostAppNamespace: String? = null,
    @SerialName("appVersion") val hostAppVersion: String? = null,
    @SerialName("sdkVersion") val sdkVersion: String? = null,
    @SerialName("devicePlatform") val deviceName: String? = null,
    @SerialName("appBuild") val hostAppBuild: String? = null,
    @SerialName("appName") val hostAppDisplayName: String? = null,
    @SerialName("os") val osVersion: String? = null,
    @SerialName("locale") val locale: String? = null,
)
