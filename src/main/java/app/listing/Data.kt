package app.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Wrapper for API values nested under a "data" key.
@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.listingV5.Data")
data class Data<T>(
    val data: T? = null,
)
