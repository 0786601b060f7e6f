@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import java.util.HashMap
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
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.nullable

/**
 * breakpoints and layout are required. settings and display default to null and may be absent. The
 * serializer needs one serializer per type parameter.
 */
@Serializable(with = RootSchemaModel.RootSchemaModelSerializer::class)
class RootSchemaModel<Layout, Display, Settings> constructor(
    val breakpoints: HashMap<String, Float>,
    val layout: Layout,
    val settings: Settings? = null,
    val display: Display? = null
) {
    /**
     * Compares all four fields, and breakpoints is compared by map contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is RootSchemaModel<*, *, *>) return false;
        val model = other;
        val otherBreakpoints = model.breakpoints;
        if (!(this.breakpoints == otherBreakpoints)) return false;
        if (!(this.layout == model.layout)) return false;
        if (!(this.settings == model.settings)) return false;
        if (!(this.display == model.display)) return false
        return true
    }
    /**
     * A null settings or display hashes to 0 through Kotlin's nullable hashCode. The result is ((b
     * * 31 + l) * 31 + s) * 31 + d. For example, with breakpoints and layout hashing to 1 and both
     * nullables null: ((1 * 31 + 1) * 31 + 0) * 31 + 0 = 30752.
     */
    override fun hashCode(): Int {
        val breakpointsHash = this.breakpoints.hashCode() * 31;
        val layoutHash = (breakpointsHash + this.layout.hashCode()) * 31;
        val settingsHash = (layoutHash + this.settings.hashCode()) * 31;
        return settingsHash + this.display.hashCode()
    }
    override fun toString(): String {
        return "RootSchemaModel(breakpoints=" + this.breakpoints + ", " +
                "layout=" + this.layout + ", " +
                "settings=" + this.settings + ", " +
                "display=" + this.display + ")"
    }
    /**
     * Arguments follow the class type parameter order Layout, Display, Settings, not element
     * order. typeSerial1 serves display (index 3) and typeSerial2 serves settings (index 2).
     */
    class RootSchemaModelSerializer<Layout, Display, Settings> constructor(
        typeSerial0: KSerializer<Layout>,
        typeSerial1: KSerializer<Display>,
        typeSerial2: KSerializer<Settings>
    ) : GeneratedSerializer<RootSchemaModel<Layout, Display, Settings>> {

        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.RootSchemaModel",
                this, 4).apply {
                // deserialize and serialize rely on indices 0 to 3 in this order. true marks
                // settings and display as optional.
                addElement("breakpoints", false);
                addElement("layout", false);
                addElement("settings", true);
                addElement("display", true)
            };
        val typeSerial0: KSerializer<Layout> = typeSerial0;
        val typeSerial1: KSerializer<Display> = typeSerial1;
        val typeSerial2: KSerializer<Settings> = typeSerial2;
        override fun childSerializers(): Array<KSerializer<*>> {
            val breakpointsSerializer = kotlinx.serialization.serializer<HashMap<String, Float>>();
            val layoutSerializer = this.typeSerial0;
            // Settings and display are wrapped as nullable because either may be null.
            val settingsSerializer = (this.typeSerial2 as KSerializer<Any>).nullable;
            val displaySerializer = (this.typeSerial1 as KSerializer<Any>).nullable;
            return arrayOf<KSerializer<*>>(breakpointsSerializer, layoutSerializer, settingsSerializer, displaySerializer)
        }
        override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(this.typeSerial0,
            this.typeSerial1, this.typeSerial2);
        override fun deserialize(decoder: Decoder): RootSchemaModel<Layout, Display, Settings> {
            var bitField0 = 0;
            var layout: Any? = null;
            var breakpoints: HashMap<String, Float>? = null;
            var settings: Any? = null;
            var display: Any? = null;
            val descriptor = descriptor;
            val input = decoder.beginStructure(descriptor);
            loop@ do {
                val index = input.decodeElementIndex(descriptor);
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        // When a key repeats, it is decoded with the value already read passed as
                        // the previous value.
                        breakpoints = input.decodeSerializableElement(descriptor, 0,
                            kotlinx.serialization.serializer<HashMap<String, Float>>(), breakpoints);
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        layout = input.decodeSerializableElement(descriptor, 1, this.typeSerial0 as KSerializer<Any?>,
                            layout);
                        bitField0 = bitField0 or 2
                    }
                    2 -> {
                        settings = input.decodeNullableSerializableElement(descriptor, 2,
                            this.typeSerial2 as KSerializer<Any>, settings);
                        bitField0 = bitField0 or 4
                    }
                    3 -> {
                        display = input.decodeNullableSerializableElement(descriptor, 3,
                            this.typeSerial1 as KSerializer<Any>, display);
                        bitField0 = bitField0 or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true);
            input.endStructure(descriptor);
            // breakpoints and layout are required.
            if (3 != (bitField0 and 3)) throwMissingFieldException(bitField0, 3, descriptor);
            // An absent settings or display stays null, matching the constructor defaults.
            return RootSchemaModel(breakpoints!!, layout as Layout, settings as Settings?, display as Display?)
        }
        override fun serialize(encoder: Encoder, value: RootSchemaModel<Layout, Display, Settings>) {
            val descriptor = descriptor;
            val output = encoder.beginStructure(descriptor);
            output.encodeSerializableElement(descriptor, 0, kotlinx.serialization.serializer<HashMap<String, Float>>(),
                value.breakpoints);
            output.encodeSerializableElement(descriptor, 1, this.typeSerial0, value.layout);
            // Null is the default. Unless the format asks to encode defaults, a null settings is
            // left out, and decoding the missing key gives null back.
            val encodeSettingsDefault = output.shouldEncodeElementDefault(descriptor, 2);
            if (encodeSettingsDefault) {
                output.encodeNullableSerializableElement(descriptor, 2, this.typeSerial2 as KSerializer<Any>,
                    value.settings)
            } else {
                val hasSettings = value.settings != null;
                if (hasSettings) {
                    output.encodeNullableSerializableElement(descriptor, 2, this.typeSerial2 as KSerializer<Any>,
                        value.settings)
                }
            }
            // Same rule as settings: a null display is written only when defaults are encoded.
            val encodeDisplayDefault = output.shouldEncodeElementDefault(descriptor, 3);
            if (encodeDisplayDefault) {
                output.encodeNullableSerializableElement(descriptor, 3, this.typeSerial1 as KSerializer<Any>,
                    value.display)
            } else {
                val hasDisplay = value.display != null;
                if (hasDisplay) {
                    output.encodeNullableSerializableElement(descriptor, 3, this.typeSerial1 as KSerializer<Any>,
                        value.display)
                }
            }
            output.endStructure(descriptor)
        }
    }
    companion object {
        fun <Layout, Display, Settings> serializer(
            typeSerial0: KSerializer<Layout>,
            typeSerial1: KSerializer<Display>,
            typeSerial2: KSerializer<Settings>
        ): KSerializer<RootSchemaModel<Layout, Display, Settings>> =
            RootSchemaModelSerializer(typeSerial0, typeSerial1, typeSerial2);
    }
}
