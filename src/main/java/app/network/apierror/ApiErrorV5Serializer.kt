/*
 * Custom kotlinx.serialization serializer for ApiErrorV5 covering an int error code, a string
 * message and an optional meta object. Decoding reads elements in whatever order the decoder
 * reports until it signals the end, turns meta into a map of primitive contents, and requires
 * error and message. Encoding writes the same elements by the same indices and leaves meta out
 * when it is null.
 */
package app.network.apierror

import api.errors.ApiErrorV5
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object ApiErrorV5Serializer : KSerializer<ApiErrorV5> {
    /**
     * deserialize and serialize both rely on these indices: error is 0, message is 1 and meta is
     * 2. Because meta is optional, an input without it still decodes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ApiErrorV5") {
            element("error", Int.serializer().descriptor)
            element("message", String.serializer().descriptor)
            element("meta", JsonElement.serializer().descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ApiErrorV5 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each value starts as null so that, after the loop, a missing error or message can be
        // detected.
        var error: Int? = null
        var message: String? = null
        var meta: Map<String, String?>? = null

        while (true) {
            // decodeElementIndex gives the index of the next key present and returns -1 once the
            // object is exhausted. Any other unexpected index throws.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> error = compositeDecoder.decodeIntElement(descriptor, 0)
                1 -> message = compositeDecoder.decodeStringElement(descriptor, 1)
                // Only a JSON object produces a map. Each value becomes its primitive content, so
                // nested objects, arrays and JSON null map to null. For example,
                // {"a":"x","b":1,"c":{}} becomes {a=x, b=1, c=null}, and a non-object meta yields
                // null.
                2 -> meta =
                    try {
                        (
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                JsonElement.serializer(),
                                null,
                            ) as? JsonObject
                        )?.mapValues { (_, value) ->
                            (value as? JsonPrimitive)?.contentOrNull
                        }
                    } catch (e: Exception) {
                        // A failure while reading meta is swallowed, so a malformed meta leaves
                        // meta null instead of failing the whole error.
                        null
                    }
                -1 -> break
                else -> throw IllegalStateException("Unexpected index: $index")
            }
        }

        // If error or message never appeared, this throws MissingFieldException naming that field
        // and the ApiErrorV5 serial name.
        val result =
            ApiErrorV5(
                error = error ?: throw MissingFieldException("error", descriptor.serialName),
                message = message ?: throw MissingFieldException("message", descriptor.serialName),
                meta = meta,
            )

        compositeDecoder.endStructure(descriptor)
        return result
    }

    override fun serialize(
        encoder: Encoder,
        value: ApiErrorV5,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.error)
        compositeEncoder.encodeStringElement(descriptor, 1, value.message)

        // When meta is null the element is skipped, which its optional descriptor entry allows.
        // Each value becomes a JSON string or JSON null, so {a=x, b=null} is written as
        // {"a":"x","b":null}.
        value.meta?.let { map ->
            val jsonObject =
                JsonObject(
                    map
                        .mapNotNull { (key, metaValue) ->
                            if (key != null) key to JsonPrimitive(metaValue) else null
                        }.toMap(),
                )

            compositeEncoder.encodeSerializableElement(
                descriptor,
                2,
                JsonElement.serializer(),
                jsonObject,
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
