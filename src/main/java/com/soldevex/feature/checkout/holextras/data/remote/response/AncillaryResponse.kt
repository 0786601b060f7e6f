/*
 * Decodes one ancillary offer from snake_case JSON into a serializable payload and turns it into
 * the app's Ancillary model; optional keys default so they may be absent.
 */
package com.soldevex.feature.checkout.holextras.data.remote.response

import app.ancillary.Ancillary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.Price

/**
 * A missing children_allowed key decodes as true, while an explicit null decodes as null and
 * toAncillary then treats it as true.
 */
@Serializable
data class AncillaryResponse(
    @SerialName("additional_fields")
    val additionalFields: List<AdditionalField>,
    val code: String,
    val description: String? = null,
    val key: String,
    val name: String,
    val price: Price,
    @SerialName("check_in_up_to")
    val maxCheckInHoursBeforeFlight: Int? = null,
    @SerialName("infant_age")
    val infantAge: Int? = null,
    @SerialName("child_age")
    val childAge: Int? = null,
    @SerialName("adult_age")
    val adultAge: Int? = null,
    @SerialName("children_allowed")
    val childrenAllowed: Boolean? = true,
) {
    /**
     * All four properties lack defaults, so a field object missing any key fails decoding.
     */
    @Serializable
    data class AdditionalField(
        val caption: String,
        val input: String,
        val placeholder: String,
        val required: Boolean,
    )

    /**
     * key becomes type, and bookingTime is passed through as arrivalTime even when null; a missing
     * check_in_up_to yields maxCheckInHours 0.
     */
    fun toAncillary(bookingTime: DateTime?) = Ancillary(
        name = name,
        type = key,
        code = code,
        1,
        0,
        arrivalTime = bookingTime,
        maxCheckInHours = maxCheckInHoursBeforeFlight ?: 0,
        childrenAllowed = childrenAllowed ?: true,
        price = price,
    )
}
