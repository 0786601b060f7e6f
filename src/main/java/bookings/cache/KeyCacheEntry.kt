/*
 * A serializable cache entry holds a tariff under an integer key with an optional expiry, and its
 * serial names fix the stored format apart from the Kotlin names.
 */
package bookings.cache

import app.serialization.DateTimeSerializer
import data.model.response.TariffWithMeta
import expiry.ExpiringKeyedData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("com.soldevex.feature.bookings.data.cache.BookingTimedTariffsCacheEntry")
data class KeyCacheEntry(
    @SerialName("key")
    override val key: Int,

    @SerialName("data")
    override val data: TariffWithMeta,

    @SerialName("expiry")
    @Serializable(with = DateTimeSerializer::class)
    override val expiry: DateTime?,

    ) : ExpiringKeyedData<TariffWithMeta> {

    // Entries are identified by their key only
    override fun equals(other: Any?): Boolean {
        // Equal only to another KeyCacheEntry with the same key: two entries keyed 7 with
        // different tariffs compare equal, and hashCode returns the key to match.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ExpiringKeyedData<*>
        return key == other.key
    }

    override fun hashCode(): Int = key

}
