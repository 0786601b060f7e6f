/*
 * Cache entry holding DriveUpSearchResult values under an integer key with an optional expiry,
 * serialized through kotlinx.serialization with DateTimeSerializer handling the expiry.
 */
package app.cache.driveup

import app.driveup.DriveUpSearchResult
import app.serialization.DateTimeSerializer
import expiry.ExpiringKeyedData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Serialized output carries this fixed serial name rather than the Kotlin class name.
 */
@Serializable
@SerialName("com.soldevex.feature.driveup.data.model.cache.DriveUpSearchCacheEntry")
class SearchCacheEntry(
    override val key: Int,
    override val data: List<DriveUpSearchResult>,
    @Serializable(with = DateTimeSerializer::class) override val expiry: DateTime?
) : ExpiringKeyedData<List<DriveUpSearchResult>> {

    /**
     * Two entries with the same key compare equal even when their results differ.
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
