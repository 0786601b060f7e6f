/*
 * Serializable link made of a URL and a title. It is compared, hashed and printed by those two
 * strings only, so two links with identical text are interchangeable as map keys or set members.
 */
@file:OptIn(InternalSerializationApi::class)

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
class NetworkCreativeLink constructor(
    val url: String,
    val title: String
) {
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
        // The url hash is multiplied by 31 before the title hash is added, so swapping the url and
        // title values generally gives a different hash.
        val urlHash = this.url.hashCode() * 31;
        return urlHash + this.title.hashCode()
    }
    override fun toString(): String {
        return StringBuilder("NetworkCreativeLink(url=").append(this.url).append(", "
        ).append("title=").append(this.title).append(")").toString()
    }
}
