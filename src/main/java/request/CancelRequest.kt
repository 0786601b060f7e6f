/*
 * Serializable cancellation body with JSON keys reason_key, reason_text and an optional end_date,
 * which DateTimeSerializer reads and writes; the companion factory fills the fixed fields.
 */
package request

import app.serialization.DateTimeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import org.joda.time.DateTime

@Serializable
@SerialName("com.soldevex.data.model.request.CancelRequest")
data class CancelRequest(
        @SerialName("reason_key") val reasonKey: String,
        @SerialName("reason_text") val reasonText: String,
        @SerialName("end_date") @Serializable(with = DateTimeSerializer::class) val endDate: DateTime? = null
) {

    companion object {
        @JvmStatic
        fun cancelBooking(reasonText: String?): CancelRequest {
            // A null reasonText is put into the template as the text null, and endDate keeps its
            // null default.
            return CancelRequest("not-required", "Android Cancellation: $reasonText")
        }
    }
}
