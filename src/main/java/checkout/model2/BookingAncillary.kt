/*
 * Models one booking ancillary that kotlinx.serialization maps to snake_case JSON keys and that
 * Android can pass as a Parcelable. Fields with null defaults decode to null when their key is
 * absent, while metadata, status, total and voucherUrls have no default and must be present,
 * though voucherUrls may be null.
 */
package checkout.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment.Price

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.BookingAncillary")
@Parcelize
data class BookingAncillary(
    @SerialName("booking_id")
    val bookingId: Int? = null,
    @SerialName("booking_ref")
    val bookingRef: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    val currency: String? = null,
    @SerialName("deleted_at")
    val deletedAt: String? = null,
    val id: Int? = null,
    val metadata: String,
    @SerialName("payment_source_id")
    val paymentSourceId: Int? = null,
    val status: Status,
    val total: Price,
    val type: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("user_id")
    val userId: Int? = null,
    @SerialName("voucher_urls")
    val voucherUrls: List<String>?
) : Parcelable {

    /**
     * Entries serialize by their constant names, which here match each value string.
     */
    @Serializable
    @SerialName("com.soldevex.feature.checkout.data.model.domain.BookingAncillary.Status")
    enum class Status(val value: String) {
        PENDING("PENDING"),
        ACTIVE("ACTIVE"),
        CANCELLED("CANCELLED")
    }

    /**
     * Exact, case-sensitive match; a null type returns false here, as it does in isFastTrack.
     */
    fun isLounge() = type == "airportlounge"

    fun isFastTrack() = type == "fasttrack"

}
