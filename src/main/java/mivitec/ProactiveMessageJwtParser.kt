/*
 * Reads a JWT payload by taking its second dot-separated segment, Base64-decoding it to UTF-8 JSON
 * and deserializing a ProactiveMessageResponse. It returns null when there is no second segment or
 * the JSON does not deserialize.
 */
package mivitec

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64

class ProactiveMessageJwtParser(private val json: Json) {
    fun parseResponse(jwt: String): ProactiveMessageResponse? {
        val payload = jwt.split('.').getOrNull(1) ?: return null
        // A segment that fails Base64 decoding becomes empty text, so deserialization then fails
        // and null is returned.
        val response = payload.decodeBase64()?.string(Charsets.UTF_8).orEmpty()

        try {
            return json.decodeFromString(ProactiveMessageResponse.serializer(), response)
        } catch (exception: SerializationException) {
            exception.message
            return null
        }
    }
}
