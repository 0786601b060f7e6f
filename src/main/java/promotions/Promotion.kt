/*
 * Describes one serializable promotion: code and max_number_of_uses are non-null, most other
 * fields may be null, and id falls back to 0 when absent.
 */
package promotions

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The date fields are Contextual, so decoding needs a Joda DateTime serializer registered in the
 * format's serializers module.
 */
@Serializable
@SerialName("com.soldevex.promotions.Promotion")
    data class Promotion(
        @SerialName("display_name") val displayName: String?,
        val code: String,
        val type: String?,
        val description: String?,
        @SerialName("expiry_date") val expiryDate: @Contextual DateTime?,
        @SerialName("start_date") val startDate: @Contextual DateTime?,
        @SerialName("max_number_of_uses") val maxNumberOfUses: Int,
        val price: PromotionLegacyPrice?,
        @SerialName("refund_amount") val refundAmount: PromotionLegacyPrice?,
        @SerialName("booking_id") val bookingId: Int?,
        val percentage: Int?, 
        val id: Long = 0,
    )
