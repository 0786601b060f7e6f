/*
 * Turns a channel key into a channel config: the key is base64-decoded to UTF-8 JSON, parsed as
 * channel settings with unknown keys ignored, and the settings URL is cut down to scheme and
 * authority.
 */
package chat.setup

import android.net.Uri
import android.os.Build
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okio.ByteString.Companion.decodeBase64
import xo.ChannelSettings
import xo.InitException
import yo.ChannelConfig

@Throws(InitException.InvalidChannelKey::class)
fun ChannelCredentials.buildConfig(): ChannelConfig {
    @Suppress("UNCHECKED_CAST")
    val settings = decodeSettings(
        Json(builderAction = ConfigAction(0) as Function1<JsonBuilder, Unit>)
    ) ?: throw InitException.InvalidChannelKey

    val uri = Uri.parse(settings.url)
    val authority = uri.encodedAuthority
    val scheme = uri.scheme
    val channelUrl = Uri.Builder()
        .scheme(scheme)
        .encodedAuthority(authority)
        .build()
        .toString()

    return ChannelConfig(this, channelUrl, Build.VERSION.RELEASE ?: "")
}

fun ChannelCredentials.decodeSettings(json: Json): ChannelSettings? {
    // Any decode or parse failure, including the thrown InvalidChannelKey, is caught and becomes
    // null.
    try {
        val channelData = channelKey.decodeBase64()?.utf8() ?: throw InitException.InvalidChannelKey
        return json.decodeFromString(ChannelSettings.serializer(), channelData)
    } catch (e: Throwable) {
        return null
    }
}
