/*
 * Shapes a register request into a payload whose attributes copy its name, email and password.
 */
package request

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.request.Data")
class RegisterData(
    @SerialName("register_request") val registerRequest: RegisterRequest,
) {
    /**
     * Fields default from registerRequest, so passing only the request copies its values.
     */
    @Serializable
    @SerialName("com.soldevex.data.model.request.Data.Attributes")
    class Attributes(
        @SerialName("register_request") val registerRequest: RegisterRequest,
        @SerialName("first_name") val firstName: String? = registerRequest.firstName,
        @SerialName("last_name") val lastName: String? = registerRequest.lastName,
        val email: String? = registerRequest.email,
        val password: String? = registerRequest.password,
    )

    @Required
    val attributes: Attributes = Attributes(registerRequest)
}
