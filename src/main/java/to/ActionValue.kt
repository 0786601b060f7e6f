package to

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The device and messaging context sent with a user action to the analytics kit. */
@Serializable
@SerialName("zendesk.analyticskit.android.model.ActionValue")
data class ActionValue(
    val osVersion: String,
    val platform: String,
    val trackingEnabled: Boolean,
    val appID: String,
    val environment: String,
    val deviceInfo: String,
    val appState: String,
    val label: String,
    val contentType: String,
)
