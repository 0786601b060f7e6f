package payment

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("com.example.data.model.domain.example.Tariff")
data class Tariff(
    val minutes: Double?,
    @SerialName("display_copy")
    val displayCopy: String?,
    val price: Double?,
    @Contextual
    @SerialName("session_end")
    val sessionEnd: DateTime?
) {
    /** A bare length with no copy, no price and no session end, as for a typed-in duration. */
    constructor(minutes: Double?) : this(minutes, null, null, null)
}
