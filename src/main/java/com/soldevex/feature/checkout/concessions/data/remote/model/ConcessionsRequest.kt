/*
 * Builds the JSON body for a concession request from checkout membership data, through
 * fromBookingData, and nests the optional details in an AdditionalData object under
 * additional_data.
 */
package com.soldevex.feature.checkout.concessions.data.remote.model

import app.checkout.model.ConcessionMembershipData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConcessionsRequest(
    val client: String,

    @SerialName("concession_type")
    val type: String,

    @SerialName("membership_number")
    val membershipNumber: String?,

    @SerialName("terminal_id")
    val terminalId: String? = "App",

    val vrm: String? = null,

    @SerialName("listing_id")
    val listingId: String,

    @SerialName("additional_data")
    val additionalData: AdditionalData? = null

) {
    companion object {
        fun fromBookingData(data: ConcessionMembershipData): ConcessionsRequest {
            // A null expiry date stays null, so expiry_date is written as null or left out,
            // depending on the encoder's encodeDefaults setting.
            val formattedExpiryDate = data.expiryDate?.let {
                // The month abbreviation is always English, whatever the device locale. A new formatter is made per
                // call because SimpleDateFormat is not thread-safe.
                val formatter = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                formatter.format(it)
            }

            // terminalId is not passed, so it always takes its default. listingId is turned into
            // text through a string template. An AdditionalData object is always attached, even
            // when every optional field in it is null.
            return ConcessionsRequest(
                client = data.client.id,
                type = data.type.type,
                membershipNumber = data.membershipNumber,
                vrm = data.vrm,
                listingId = "${data.listingId}",
                additionalData = AdditionalData(
                    prefix = data.prefix,
                    expiryDate = formattedExpiryDate,
                    issueNumber = data.issueNumber,
                    supporterNumber = data.supporterNumber
                )
            )
        }


    }

}
