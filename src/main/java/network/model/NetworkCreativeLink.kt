@file:OptIn(InternalSerializationApi::class)

package network.model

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

/**
 * Encoded by NetworkCreativeLinkSerializer below. Both url and title must be present when
 * decoding, and both are always written.
 */
@Serializable(with = NetworkCreativeLink.NetworkCreativeLinkSerializer::class)
class NetworkCreativeLink constructor(
    val url: String,
    val title: String
) {
    /**
     * Equal only when url and title both match. hashCode uses the same two fields, so equal links
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is NetworkCreativeLink) return false;
        val link = other;
        val otherUrl = link.url;
        if (!(this.url == otherUrl)) return false;
        if (!(this.title == link.title)) return false
        return true
    }
    override fun hashCode(): Int {
        // Computes 31 * url.hashCode() + title.hashCode(), wrapping on Int overflow. For example,
        // hashes of 1 and 2 give 33.
        val urlHash = this.url.hashCode() * 31;
        return urlHash + this.title.hashCode()
    }
    override fun toString(): String {
        return StringBuilder("NetworkCreativeLink(url=").append(this.url).append(", "
        ).append("title=").append(this.title).append(")").toString()
    }
    object NetworkCreativeLinkSerializer : GeneratedSerializer<NetworkCreativeLink> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkCreativeLink", this, 2).apply {
                // Element indices follow addElement order, so url is 0 and title is 1, and
                // deserialize and serialize use the same indices. false marks both as required.
                addElement("url", false);
                addElement("title", false)
            };
        override fun childSerializers(): Array<KSerializer<*>> {
            val cs = arrayOfNulls<KSerializer<*>>(2);
            cs[1] = String.serializer();
            cs[0] = String.serializer();
            // Each slot must match its element index. requireNoNulls throws if a slot was left
            // unset.
            return cs.requireNoNulls()
        }
        override fun deserialize(decoder: Decoder): NetworkCreativeLink {
            var bitField0 = 0;
            var title: String? = null;
            var url: String? = null;
            val descriptor = descriptor;
            val input = decoder.beginStructure(descriptor);
            loop@ do {
                // -1 means no more elements. A repeated key overwrites the earlier value.
                val index = input.decodeElementIndex(descriptor);
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        url = input.decodeStringElement(descriptor, 0);
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        title = input.decodeStringElement(descriptor, 1);
                        bitField0 = bitField0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true);
            input.endStructure(descriptor);
            // Both url and title are required.
            if (3 != (bitField0 and 3)) throwMissingFieldException(bitField0, 3, descriptor);
            // The bit check above guarantees both fields were read, so these !! cannot throw.
            return NetworkCreativeLink(url!!, title!!)
        }
        override fun serialize(encoder: Encoder, value: NetworkCreativeLink) {
            val descriptor = descriptor;
            val output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.url);
            output.encodeStringElement(descriptor, 1, value.title);
            output.endStructure(descriptor)
        }
        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray();
    }
    companion object {
        fun serializer(): KSerializer<NetworkCreativeLink> = NetworkCreativeLinkSerializer;
    }
}
