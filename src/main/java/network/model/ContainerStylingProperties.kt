package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.SerializationChecks

/**
 * Every property is optional and defaults to null, so an empty object decodes to an instance with
 * all six fields null.
 */
@Serializable
data class ContainerStylingProperties(
    val justifyContent: FlexJustification? = null,
    val alignItems: FlexAlignment? = null,
    val shadow: Shadow? = null,
    val overflow: Overflow? = null,
    val gap: Float? = null,
    val blur: Float? = null,
) {
    // Used by the deserializer: a property is only taken when its bit is set in seen.
    constructor(
        seen: Int,
        justifyContent: FlexJustification?,
        alignItems: FlexAlignment?,
        shadow: Shadow?,
        overflow: Overflow?,
        gap: Float?,
        blur: Float?,
    ) : this(
        if ((seen and 1) == 0) null else justifyContent,
        if ((seen and 2) == 0) null else alignItems,
        if ((seen and 4) == 0) null else shadow,
        if ((seen and 8) == 0) null else overflow,
        if ((seen and 16) == 0) null else gap,
        if ((seen and 32) == 0) null else blur
    )

    companion object {
        fun serializer(): KSerializer<ContainerStylingProperties> = Serializer
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<ContainerStylingProperties> {
        override val descriptor: SerialDescriptor
        init {
            // The element count given here must equal the number of addElement calls below.
            val serialDesc = PluginGeneratedSerialDescriptor(
                "com.raltetia.network.model.ContainerStylingProperties",
                this,
                6
            )
            // Element order fixes the indices 0 to 5 used by deserialize, serialize and
            // childSerializers. The true flag marks each element optional, so an absent key is not
            // an error.
            serialDesc.addElement("justifyContent", true)
            serialDesc.addElement("alignItems", true)
            serialDesc.addElement("shadow", true)
            serialDesc.addElement("overflow", true)
            serialDesc.addElement("gap", true)
            serialDesc.addElement("blur", true)
            descriptor = serialDesc
        }

        /**
         * Positions must line up with the descriptor elements. Each is nullable because the input
         * may carry an explicit null.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            FlexJustification.serializer().nullable,
            FlexAlignment.serializer().nullable,
            Shadow.serializer().nullable,
            Overflow.serializer().nullable,
            FloatSerializer.nullable,
            FloatSerializer.nullable
        )

        override fun deserialize(decoder: Decoder): ContainerStylingProperties {
            val descriptor: SerialDescriptor = descriptor
            var composite: CompositeDecoder = decoder.beginStructure(descriptor)
            var decodeDone = true
            var index = 0
            // Bit n is set once element n has been read. For example, input with only gap and blur
            // gives 16 or 32 = 48, and the constructor then nulls the other four.
            var bitMask = 0
            var local0: Any? = null
            var local1: Any? = null
            var local2: Any? = null
            var local3: Any? = null
            var local4: Any? = null
            var local5: Any? = null
            
            while (decodeDone) {
                // -1 means the decoder has no more elements. Any other index outside 0 to 5 throws
                // UnknownFieldException.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decodeDone = false
                    }
                    0 -> {
                        // An explicit null still sets the bit. A repeated key is decoded again
                        // with the earlier value passed in, and the bit stays set.
                        local0 = composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            FlexJustification.serializer(),
                            local0
                        )
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        local1 = composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            FlexAlignment.serializer(),
                            local1
                        )
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        local2 = composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Shadow.serializer(),
                            local2
                        )
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        local3 = composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Overflow.serializer(),
                            local3
                        )
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        local4 = composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            FloatSerializer,
                            local4
                        )
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        local5 = composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            FloatSerializer,
                            local5
                        )
                        bitMask = bitMask or 32
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
            // This must follow the loop so the decoder finishes the object before the result is
            // built.
            composite.endStructure(descriptor)
            // Each local holds either null or a value decoded by the serializer at the same index,
            // so each cast matches its element.
            return ContainerStylingProperties(
                bitMask, 
                local0 as FlexJustification?, 
                local1 as FlexAlignment?, 
                local2 as Shadow?, 
                local3 as Overflow?, 
                local4 as Float?, 
                local5 as Float?
            )
        }

        override fun serialize(encoder: Encoder, value: ContainerStylingProperties) {
            val descriptor: SerialDescriptor = descriptor
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            
            // A property is written when the check passes or its value is non-null. Otherwise the
            // key is left out, which decodes back to the same null default.
            if (SerializationChecks.shouldEncodeElement(output, "output", descriptor, "serialDesc", descriptor) || value.justifyContent != null) {
                output.encodeNullableSerializableElement(descriptor, 0, FlexJustification.serializer(), value.justifyContent)
            }
            if (output.F(descriptor) || value.alignItems != null) {
                output.encodeNullableSerializableElement(descriptor, 1, FlexAlignment.serializer(), value.alignItems)
            }
            if (output.F(descriptor) || value.shadow != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    2, Shadow.serializer(), value.shadow
                )
            }
            if (output.F(descriptor) || value.overflow != null) {
                output.encodeNullableSerializableElement(descriptor, 3, Overflow.serializer(), value.overflow)
            }
            if (output.F(descriptor) || value.gap != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    4, FloatSerializer, value.gap
                )
            }
            if (output.F(descriptor) || value.blur != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    5, FloatSerializer, value.blur
                )
            }
            output.endStructure(descriptor)
        }

        /**
         * This is empty because the class has no type parameters.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    }
}
