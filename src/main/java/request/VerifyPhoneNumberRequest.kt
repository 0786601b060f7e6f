/*
 * Body carrying the phone verification code, serialized under the key code.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.data.model.request.VerifyPhoneNumberRequest")
data class VerifyPhoneNumberRequest(val code: String)
