/*
 * Serializable request body pairing a phone number with its country code, both required strings.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.request.AddPhoneNumberRequest")
data class AddPhoneNumberRequest(
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("country_code")
    val countryCode: String,
)
