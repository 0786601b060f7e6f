/*
 * Models a concession record decoded with kotlinx.serialization, with SerialName mapping the
 * snake_case JSON keys to these properties. The id and type accept null, but userId, client and
 * membershipNumber must be present and non-null. The additionalData block defaults to null when
 * the key is absent.
 */
package app.concessions.remote

import app.checkout.model.Client
import app.checkout.model.MembershipType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConcessionsResponse(
        val id: Int?,
        @SerialName("user_id")
        val userId: Int,
        val client: Client,
        @SerialName("concession_type")
        val type: MembershipType?,
        @SerialName("membership_number")
        val membershipNumber: String,
        @SerialName("additional_data")
        val additionalData: AdditionalData? = null
) {
    /**
     * Every extra field defaults to null, so any of the four may be absent from the JSON object.
     */
    @Serializable
    data class AdditionalData(val prefix: String? = null,
                              @SerialName("expiry_date")
                              val expiryDate: String? = null,
                              @SerialName("issue_number")
                              val issueNumber: String? = null,
                              @SerialName("supporter_number")
                              val supporterNumber: String? = null)
}
