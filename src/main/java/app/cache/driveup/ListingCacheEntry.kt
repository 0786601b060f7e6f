/*
 * Cache entry pairing an integer key with a list of Listing values and an optional expiry date,
 * serializable with kotlinx.serialization.
 */
package app.cache.driveup

import app.serialization.DateTimeSerializer
import app.listing.Listing
import expiry.ExpiringKeyedData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The fixed serial name, not the class name, identifies this type in serialized data.
 */
@Serializable
@SerialName("com.soldevex.feature.driveup.data.model.cache.DriveUpListingsCacheEntry")
class ListingCacheEntry(
    override val key: Int,
    override val data: List<Listing>,
    @Serializable(with = DateTimeSerializer::class) override val expiry: DateTime?
) : ExpiringKeyedData<List<Listing>> {

    /**
     * Equality checks only the exact class and the key, ignoring data and expiry, and hashCode
     * returns the key so equal entries hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return key == (other as ExpiringKeyedData<*>).key
    }

    override fun hashCode(): Int {
        return key
    }

    override fun toString(): String {
        return "KeyCacheEntry(key=$key, data=$data, expiry=$expiry)"
    }
}
