@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.nullable

/**
 * own is optional and defaults to null, so an empty object decodes to an instance with own null.
 */
@Serializable(with = ToggleButtonStateTriggerTransitions.ToggleButtonStateTriggerTransitionsSerializer::class)
class ToggleButtonStateTriggerTransitions constructor(
    val own: ToggleButtonStateTriggerStyle? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is ToggleButtonStateTriggerTransitions) return false;
        if (!(this.own == other.own)) return false
        return true
    }
    /**
     * Returns 0 when own is null and own's hash otherwise, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = 0;
        val own = this.own;
        if (!(own != null)) return result;
        result = own.hashCode();
        return result
    }
    override fun toString(): String {
        return "ToggleButtonStateTriggerTransitions(own=" + this.own + ")"
    }
    object ToggleButtonStateTriggerTransitionsSerializer :
        GeneratedSerializer<ToggleButtonStateTriggerTransitions> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.ToggleButtonStateTriggerTransitions",
                this, 1).apply {
                // true marks own as optional. With no required element, deserialize has no
                // missing-field check.
                addElement("own", true)
            };
        override fun childSerializers(): Array<KSerializer<*>> {
            // Nullable because own may be null. This is the slot for index 0.
            val ownSerializer =
                ToggleButtonStateTriggerStyle.ToggleButtonStateTriggerStyleSerializer.nullable;
            return arrayOf<KSerializer<*>>(ownSerializer)
        }
        override fun typeParametersSerializers(): Array<KSerializer<*>> =
            emptyArray();
        override fun deserialize(decoder: Decoder): ToggleButtonStateTriggerTransitions {
            var bitField0 = 0;
            var own: ToggleButtonStateTriggerStyle? = null;
            val descriptor = descriptor;
            val input = decoder.beginStructure(descriptor);
            loop@ do {
                val index = input.decodeElementIndex(descriptor);
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        // own may be an explicit null or an object. A repeated key is decoded
                        // against the value already read.
                        own = input.decodeNullableSerializableElement(descriptor,
                            0,
                            ToggleButtonStateTriggerStyle.ToggleButtonStateTriggerStyleSerializer,
                            own);
                        bitField0 = bitField0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true);
            input.endStructure(descriptor);
            // Reached with own null when the key never appeared, which matches the default.
            return ToggleButtonStateTriggerTransitions(own)
        }
        override fun serialize(encoder: Encoder, value: ToggleButtonStateTriggerTransitions) {
            val descriptor = descriptor;
            val output = encoder.beginStructure(descriptor);
            // Unless the format encodes defaults, a null own is omitted, so the output may be an
            // empty structure. Decoding that yields own null again.
            val encodeOwnDefault = output.shouldEncodeElementDefault(descriptor, 0);
            if (encodeOwnDefault) {
                output.encodeNullableSerializableElement(descriptor,
                    0,
                    ToggleButtonStateTriggerStyle.ToggleButtonStateTriggerStyleSerializer,
                    value.own)
            } else {
                val hasOwn = value.own != null;
                if (hasOwn) {
                    output.encodeNullableSerializableElement(descriptor,
                        0,
                        ToggleButtonStateTriggerStyle.ToggleButtonStateTriggerStyleSerializer,
                        value.own)
                }
            }
            output.endStructure(descriptor)
        }
    }
    companion object {
        fun serializer(): KSerializer<ToggleButtonStateTriggerTransitions> =
            ToggleButtonStateTriggerTransitionsSerializer;
    }
}
