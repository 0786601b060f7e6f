/*
 * Converts a LatLng to and from a serializable surrogate data class, so the encoding and decoding
 * work is handed to the surrogate's generated serializer.
 */
package maps.serializers

import android.annotation.SuppressLint
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializes [LatLng] as an object with "lat" and "lng" fields through [LatLngSurrogate]. */
object LatLngSerializer : KSerializer<LatLng> {
    private val surrogateSerializer = LatLngSurrogate.serializer()
    /**
     * Reusing the surrogate's descriptor keeps the declared shape the same as what serialize and
     * deserialize produce.
     */
    override val descriptor: SerialDescriptor = surrogateSerializer.descriptor

    override fun deserialize(decoder: Decoder): LatLng {
        val s = surrogateSerializer.deserialize(decoder)
        return LatLng(s.latitude, s.longitude)
    }

    override fun serialize(encoder: Encoder, value: LatLng) {
        surrogateSerializer.serialize(encoder, LatLngSurrogate(value.latitude, value.longitude))
    }

    /**
     * With these field names, LatLng(1.5, 2.0) is written as lat 1.5 and lng 2.0, and is read back
     * the same way.
     */
    @Serializable
    @SerialName("com.soldevex.domain.serializers.LatLngSerializer.LatLngSurrogate")
    @SuppressLint("UnsafeOptInUsageError")
    data class LatLngSurrogate(
        @SerialName("lat")
        val latitude: Double,
        @SerialName("lng")
        val longitude: Double,
    )
}
