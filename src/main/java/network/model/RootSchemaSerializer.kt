/*
 * Stores a root schema model as one JSON string inside the outer document. Decoding parses that
 * string twice, first against an alternate node type as a check, then into the returned model.
 * Encoding reverses only the second path.
 */
package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object RootSchemaSerializer: KSerializer<RootSchemaModel<UiNode, LayoutDisplayPreset, LayoutSettings>> {
    private val plainSchemaSerializer = RootSchemaModel.serializer(
        UiNode.serializer(),
        LayoutDisplayPreset.serializer(),
        LayoutSettings.serializer()
    )

    /**
     * Used only to check input in deserialize; its decoded value is never returned.
     */
    private val stateSchemaSerializer = RootSchemaModel.serializer(
        UiNode2.serializer(),
        LayoutDisplayPreset.serializer(),
        LayoutSettings.serializer()
    )

    /**
     * A STRING primitive descriptor matches the encodeString and decodeString calls below, so the
     * outer format sees a plain string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "RootSchemaModel",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): RootSchemaModel<UiNode, LayoutDisplayPreset, LayoutSettings> {
        val input: String = decoder.decodeString()
        // Unknown keys are ignored in both parses, so extra fields in the nested JSON do not fail
        // decoding.
        val json = Json {
            jsonSettings(this)
        }
        // The result is discarded; a parsing error of the state schema still propagates.
        json.decodeFromString(
            deserializer = stateSchemaSerializer,
            string = input)

        return json.decodeFromString(
            deserializer = plainSchemaSerializer,
            string = input)
    }

    override fun serialize(encoder: Encoder, value: RootSchemaModel<UiNode, LayoutDisplayPreset, LayoutSettings>) {
        encoder.encodeString(
            Json { jsonSettings(this) }.encodeToString(
                serializer = plainSchemaSerializer,
                value = value
            )
        )
    }
}
