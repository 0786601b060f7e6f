package checkout.model2

import app.serialization.DateTimeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import org.joda.time.DateTime

/**
 * Represents a datetime period, optionally carrying error messages.
 */
@Serializable
data class DatePeriod(
    @SerialName("start_date")
    @Serializable(with = DateTimeSerializer::class)
    val startDate: DateTime?,

    @SerialName("end_date")
    @Serializable(with = DateTimeSerializer::class)
    val endDate: DateTime? = null,

    val duration: Int? = null,

    @SerialName("upgraded_end_time")
    @Serializable(with = DateTimeSerializer::class)
    val upgradedEndTime: DateTime? = null,

    // Error messages.
    val errors: List<String>? = null,
)
