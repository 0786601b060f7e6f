package listings

import app.serialization.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.Price

/**
 * One bookable duration of a listing starting now, with its price (GET api/v5/prices/durations):
 * the car's listing prices screen shows one row per duration.
 */
@Serializable
data class PriceDuration(
    val label: String,
    val price: Price,
    @SerialName("start_date")
    @Serializable(with = DateTimeSerializer::class)
    val startDate: DateTime? = null,
    @SerialName("end_date")
    @Serializable(with = DateTimeSerializer::class)
    val endDate: DateTime? = null,
)
