/*
 * Holds the init settings decoded from JSON: launch delay and client timeouts in milliseconds,
 * plus optional session timeout, fonts and flags.
 */
package network.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two integer fields lack defaults, so a payload missing either one fails to decode.
 */
@Serializable
@SerialName("com.raltetia.network.api.NetworkInitResponse")
class NetworkInitResponse(
    val defaultLaunchDelayMilliseconds: Int,
    val clientTimeoutMilliseconds: Int,
    val clientSessionTimeoutMilliseconds: Int? = null,
    val fonts: List<FontFace>? = null,
    val featureFlags: Map<String, FontFile> = emptyMap()
)
