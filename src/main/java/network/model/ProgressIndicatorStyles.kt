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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.SerializationChecks

/**
 * All six groups are optional and default to null. Each present group is decoded by its own nested
 * serializer.
 */
@Serializable
data class ProgressIndicatorStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
) {
    // Used by the deserializer: a property is only taken when its bit is set in seen.
    constructor(
        seen: Int,
        container: ContainerStylingProperties?,
        background: BackgroundStylingProperties?,
        border: BorderStylingProperties?,
        dimension: DimensionStylingProperties?,
        flexChild: FlexChildStylingProperties?,
        spacing: SpacingStylingProperties?,
    ) : this(
        if ((seen and 1) == 0) null else container,
        if ((seen and 2) == 0) null else background,
        if ((seen and 4) == 0) null else border,
        if ((seen and 8) == 0) null else dimension,
        if ((seen and 16) == 0) null else flexChild,
        if ((seen and 32) == 0) null else spacing
    )

    companion object {
        fun serializer(): KSerializer<ProgressIndicatorStyles> = Serializer
    }

    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<ProgressIndicatorStyles> {
        override val descriptor: SerialDescriptor
        init {
            // The element count given here must equal the number of addElement calls below.
            val serialDesc = PluginGeneratedSerialDescriptor(
                "com.raltetia.network.model.ProgressIndicatorStyles",
                this,
                6
            )
            // Element order fixes the indices 0 to 5 shared by deserialize, serialize and
            // childSerializers. The true flag marks each element optional, so a missing group is
            // not an error.
            serialDesc.addElement("container", true)
            serialDesc.addElement("background", true)
            serialDesc.addElement("border", true)
            serialDesc.addElement("dimension", true)
            serialDesc.addElement("flexChild", true)
            serialDesc.addElement("spacing", true)
            descriptor = serialDesc
        }

        /**
         * Positions must line up with the descriptor elements. Each is nullable because a group
         * may be sent as an explicit null.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ContainerStylingProperties.serializer().nullable,
            BackgroundStylingProperties.serializer().nullable,
            BorderStylingProperties.serializer().nullable,
            DimensionStylingProperties.serializer().nullable,
            FlexChildStylingProperties.serializer().nullable,
            SpacingStylingProperties.serializer().nullable
        )

        override fun deserialize(decoder: Decoder): ProgressIndicatorStyles {
            val descriptor: SerialDescriptor = descriptor
            var composite: CompositeDecoder = decoder.beginStructure(descriptor)
            var decodeDone = true
            var index = 0
            // Bit n is set once element n has been read. For example, input with only border and
            // spacing gives 4 or 32 = 36, and the constructor then nulls the other four groups.
            var bitMask = 0
            var local0: Any? = null
            var local1: Any? = null
            var local2: Any? = null
            var local3: Any? = null
            var local4: Any? = null
            var local5: Any? = null
            
            while (decodeDone) {
                // -1 means the decoder has no more elements. Any other index outside 0 to 5 throws
                // UnknownFieldException rather than being skipped.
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
                            ContainerStylingProperties.serializer(),
                            local0
                        )
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        local1 = composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            BackgroundStylingProperties.serializer(),
                            local1
                        )
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        local2 = composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            BorderStylingProperties.serializer(),
                            local2
                        )
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        local3 = composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            DimensionStylingProperties.serializer(),
                            local3
                        )
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        local4 = composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            FlexChildStylingProperties.serializer(),
                            local4
                        )
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        local5 = composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            SpacingStylingProperties.serializer(),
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
            // Each local holds either null or a value from the serializer at the same index, so
            // each cast matches its element.
            return ProgressIndicatorStyles(
                bitMask, 
                local0 as ContainerStylingProperties?, 
                local1 as BackgroundStylingProperties?, 
                local2 as BorderStylingProperties?, 
                local3 as DimensionStylingProperties?, 
                local4 as FlexChildStylingProperties?, 
                local5 as SpacingStylingProperties?
            )
        }

        override fun serialize(encoder: Encoder, value: ProgressIndicatorStyles) {
            val descriptor: SerialDescriptor = descriptor
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            
            // A group is written when the check passes or it is non-null. Otherwise the key is
            // left out, which decodes back to the same null default.
            if (SerializationChecks.shouldEncodeElement(output, "output", descriptor, "serialDesc", descriptor) || value.container != null) {
                output.encodeNullableSerializableElement(descriptor, 0, ContainerStylingProperties.serializer(), value.container)
            }
            if (output.F(descriptor) || value.background != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    1, BackgroundStylingProperties.serializer(), value.background
                )
            }
            if (output.F(descriptor) || value.border != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    2, BorderStylingProperties.serializer(), value.border
                )
            }
            if (output.F(descriptor) || value.dimension != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    3, DimensionStylingProperties.serializer(), value.dimension
                )
            }
            if (output.F(descriptor) || value.flexChild != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    4, FlexChildStylingProperties.serializer(), value.flexChild
                )
            }
            if (output.F(descriptor) || value.spacing != null) {
                output.encodeNullableSerializableElement(
                    descriptor,
                    5, SpacingStylingProperties.serializer(), value.spacing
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
