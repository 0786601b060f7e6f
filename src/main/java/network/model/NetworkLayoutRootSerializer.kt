/*
 * Carries a whole LayoutAst as one JSON string inside another format. Decoding reads that string,
 * parses it first as LayoutVersionSchema and then as LayoutAst. Encoding writes the tree back out
 * as a JSON string. Each direction builds a Json copied from the defaults, with JsonConfigurer
 * applied.
 */
package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object NetworkLayoutRootSerializer : KSerializer<LayoutAst> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("NetworkLayoutRootSchema", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LayoutAst {
        val string = decoder.decodeString()

        val json = Json(from = Json.Default) { JsonConfigurer(this) }

        // Decoded only as a check of the version schema; the result is not used.
        json.decodeFromString(LayoutVersionSchema.serializer(), string)

        // Reached only if the version decode above did not throw.
        return json.decodeFromString(LayoutAst.serializer(), string)
    }

    override fun serialize(encoder: Encoder, value: LayoutAst) {
        val json = Json(from = Json.Default) { JsonConfigurer(this) }
        encoder.encodeString(json.encodeToString(LayoutAst.serializer(), value))
    }
}
