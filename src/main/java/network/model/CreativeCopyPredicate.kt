package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Neither property has a default, so decoding fails unless the input holds both keys.
 */
@Serializable
data class CreativeCopyPredicate(
    val condition: ExistenceWhenCondition,
    val value: String,
) {
    companion object {
        fun serializer(): KSerializer<CreativeCopyPredicate> = Serializer
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<CreativeCopyPredicate> {
        override val descriptor: SerialDescriptor
        init {
            val serialDesc = PluginGeneratedSerialDescriptor(
                "com.raltetia.network.model.CreativeCopyPredicate",
                this,
                2
            )
            // false marks each element required. Indices 0 and 1 must match those used in
            // deserialize and serialize.
            serialDesc.addElement("condition", false)
            serialDesc.addElement("value", false)
            descriptor = serialDesc
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ExistenceWhenCondition.serializer(),
            StringSerializer
        )

        override fun deserialize(decoder: Decoder): CreativeCopyPredicate {
            val descriptor: SerialDescriptor = descriptor
            val composite: CompositeDecoder = decoder.beginStructure(descriptor)
            var decodeDone = true
            var index = 0
            var bitMask = 0
            var local0: Any? = null
            var local1: Any? = null
            while (decodeDone) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decodeDone = false
                    }
                    0 -> {
                        local0 = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            ExistenceWhenCondition.serializer(),
                            local0
                        )
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        // The string is read directly rather than through a nested serializer.
                        local1 = composite.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
            composite.endStructure(descriptor)
            // Both properties are required.
            require((bitMask and 3) == 3) {
                // throwMissingFieldException throws MissingFieldException itself, so the require's
                // own exception is never reached. With only value present, bitMask is 2, 2 and 3
                // is 2, and condition is reported missing.
                throwMissingFieldException(bitMask, 3, descriptor)
            }
            // Both bits being set means both locals were assigned by the decode calls above.
            return CreativeCopyPredicate(local0 as ExistenceWhenCondition, local1 as String)
        }

        override fun serialize(encoder: Encoder, value: CreativeCopyPredicate) {
            val descriptor: SerialDescriptor = descriptor
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            // Both elements are always written, since neither property can be null.
            output.encodeSerializableElement(
                descriptor,
                0,
                ExistenceWhenCondition.serializer(),
                value.condition
            )
            output.encodeStringElement(descriptor, 1, value.value)
            output.endStructure(descriptor)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
