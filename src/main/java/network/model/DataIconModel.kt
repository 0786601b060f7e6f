@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable

/**
 * iconKey is required. styles is optional and defaults to null. The serializer takes the
 * serializer for Predicates and threads it into the nested styles serializer.
 */
@Serializable(with = DataIconModel.DataIconModelSerializer::class)
class DataIconModel<Predicates> constructor(
    val styles: LayoutStyle<DataIconElements,
            ConditionalStyleTransition<DataIconTransitions, Predicates>>? = null,
    val iconKey: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is DataIconModel<*>) return false;
        if (!(this.styles == other.styles)) return false;
        if (!(this.iconKey == other.iconKey)) return false
        return true
    }
    /**
     * stylesHash stays 0 when styles is null. The result is 31 * stylesHash + iconKey.hashCode().
     * For example, null styles and an iconKey hash of 5 give 5.
     */
    override fun hashCode(): Int {
        var result: Int

        var stylesHash = 0;
        val styles = this.styles;
        if (styles != null) {
            result = styles.hashCode();
            stylesHash = result;
        };
        result = stylesHash * 31;
        return result + this.iconKey.hashCode()
    }
    override fun toString(): String {
        return "DataIconModel(styles=" + this.styles + ", " +
                "iconKey=" + this.iconKey + ")"
    }
    class DataIconModelSerializer<Predicates> constructor(
        typeSerial0: KSerializer<Predicates>
    ) : GeneratedSerializer<DataIconModel<Predicates>> {
        /**
         * Element order is styles (0) then iconKey (1). This matches the constructor order and the
         * order serialize writes them in.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.DataIconModel",
                this, 2).apply {
                addElement("styles", true);
                addElement("iconKey", false)
            };
        /**
         * Holds the serializer passed for Predicates. It is the only type parameter serializer
         * reported by typeParametersSerializers.
         */
        val styleKeySerializer: KSerializer<Predicates> = typeSerial0;
        override fun childSerializers(): Array<KSerializer<*>> {
            // Built from the inside out: ConditionalStyleTransition over DataIconTransitions and
            // Predicates, then LayoutStyle over DataIconElements and that transition. It is
            // nullable because styles may be null.
            val stylesSerializer =
                LayoutStyle.serializer<DataIconElements, ConditionalStyleTransition<DataIconTransitions,
                        Predicates>>(DataIconElements.serializer(),
                    ConditionalStyleTransition.serializer<DataIconTransitions,
                            Predicates>(DataIconTransitions.serializer(),
                        this.styleKeySerializer)).nullable;
            val iconKeySerializer = String.serializer();
            return arrayOf<KSerializer<*>>(stylesSerializer, iconKeySerializer)
        }
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(this.styleKeySerializer);
        override fun deserialize(decoder: Decoder): DataIconModel<Predicates> {
            var bitField0 = 0;
            var iconKey: String? = null;
            var styles: LayoutStyle<DataIconElements,
                    ConditionalStyleTransition<DataIconTransitions, Predicates>>? = null;
            val descriptor = descriptor;
            val input = decoder.beginStructure(descriptor);
            loop@ do {
                val index = input.decodeElementIndex(descriptor);
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        // The same nested serializer is built again here for each styles element.
                        // A repeated key is decoded against the value already read.
                        styles = input.decodeNullableSerializableElement(descriptor,
                            0,
                            LayoutStyle.serializer<DataIconElements,
                                    ConditionalStyleTransition<DataIconTransitions,
                                            Predicates>>(DataIconElements.serializer(),
                                ConditionalStyleTransition.serializer<DataIconTransitions,
                                        Predicates>(DataIconTransitions.serializer(),
                                    this.styleKeySerializer)), styles);
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        iconKey = input.decodeStringElement(descriptor, 1);
                        bitField0 = bitField0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true);
            input.endStructure(descriptor);
            // iconKey is required; styles is optional.
            if (2 != (bitField0 and 2)) throwMissingFieldException(bitField0, 2, descriptor);
            // styles stays null when absent. The bit-2 check above guarantees iconKey was read, so
            // !! cannot throw.
            return DataIconModel(styles, iconKey!!)
        }
        override fun serialize(encoder: Encoder, value: DataIconModel<Predicates>) {
            val descriptor = descriptor;
            val output = encoder.beginStructure(descriptor);
            // Null styles is the default, so it is written only when the format encodes defaults
            // or when styles is non-null.
            val encodeStylesDefault = output.shouldEncodeElementDefault(descriptor, 0);
            if (encodeStylesDefault) {
                output.encodeNullableSerializableElement(descriptor,
                    0,
                    LayoutStyle.serializer<DataIconElements,
                            ConditionalStyleTransition<DataIconTransitions,
                                    Predicates>>(DataIconElements.serializer(),
                        ConditionalStyleTransition.serializer<DataIconTransitions,
                                Predicates>(DataIconTransitions.serializer(),
                            this.styleKeySerializer)),
                    value.styles)
            } else {
                val hasStyles = value.styles != null;
                if (hasStyles) {
                    output.encodeNullableSerializableElement(descriptor,
                        0,
                        LayoutStyle.serializer<DataIconElements,
                                ConditionalStyleTransition<DataIconTransitions,
                                        Predicates>>(DataIconElements.serializer(),
                            ConditionalStyleTransition.serializer<DataIconTransitions,
                                    Predicates>(DataIconTransitions.serializer(),
                                this.styleKeySerializer)),
                        value.styles)
                }
            };
            // iconKey is always written, since decoding requires it.
            output.encodeStringElement(descriptor, 1, value.iconKey);
            output.endStructure(descriptor)
        }
    }
    companion object {
        fun <Predicates> serializer(typeSerial0: KSerializer<Predicates>): KSerializer<DataIconModel<Predicates>> =
            DataIconModelSerializer(typeSerial0);
    }
}
