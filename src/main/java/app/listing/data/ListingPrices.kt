/*
 * Pairs a labeled price with start and end dates stored under snake_case JSON keys.
 */
package app.listing.data

import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.LegacyPrice

/**
 * Joda DateTime has no built-in kotlinx serializer, so both dates use DateTimeSerializer.
 */
@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.ListingPrices")
data class ListingPrices(
    val price: LegacyPrice,
    @Serializable(with = DateTimeSerializer::class) @SerialName("start_date") val startDate: DateTime,
    @Serializable(with = DateTimeSerializer::class) @SerialName("end_date") val endDate: DateTime,
    val label: String,
)
