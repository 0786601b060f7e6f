/*
 * Models a user's concession for kotlinx serialization, mapping snake_case JSON keys; every field
 * is nullable with a null default, so partial payloads decode, and a coupon entry needs only its
 * code.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the descriptor name apart from this package, so moving the class
 * leaves it unchanged.
 */
@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.UserConcession")
data class UserConcession(
    val id: Int? = null,
    @SerialName("membership_number") val membershipNumber: String? = null,
    val type: String? = null,
    val client: String? = null,
    @SerialName("additional_data") val additionalData: AdditionalData? = null,
    val code: String? = null,
) {
    /** A concession the user enters as a coupon code. */
    constructor(couponCode: String) : this(code = couponCode)

    /**
     * Holds the extra details under additional_data, each of which may be absent.
     */
    @Serializable
    @SerialName("com.soldevex.feature.checkout.data.model.domain.UserConcession.AdditionalData")
    data class AdditionalData(
        @SerialName("expiry_date") val expiryDate: String? = null,
        @SerialName("issue_number") val issueNumber: String? = null,
        val prefix: String? = null,
        @SerialName("supporter_number") val supporterNumber: String? = null,
    )
}
