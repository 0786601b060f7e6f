/*
 * Request body holding a person's name and postal address under snake_case JSON keys, with the
 * date of birth assigned after construction.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InsuranceFormRequest(
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("line_1") val line1: String,
    @SerialName("line_2") val line2: String,
    @SerialName("city") val city: String,
    @SerialName("postcode") val postcode: String,
){
    /**
     * Declared in the class body, so data-class equals, hashCode, copy and toString all ignore it.
     */
    @SerialName("dob") var dob = ""
}
