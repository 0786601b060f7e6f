package app.listing.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Serial name is pinned, so the encoded type name stays the same if this class moves or is
 * renamed.
 */
@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.ListingDetailsMeta")
@Parcelize
data class ListingDetailsMeta(
    val experiments: Map<String, JsonElement>?,
) : Parcelable
