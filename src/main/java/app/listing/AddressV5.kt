/*
 * Describes an address decoded from JSON, where lat and lng arrive as strings and several fields
 * accept more than one key name.
 */
package app.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys
import kotlinx.serialization.json.JsonNames

/**
 * Unknown keys are skipped, and JsonNames adds alternate keys, so postalCode decodes from
 * "postal_code" or "postcode", and address1 decodes from "address1" or "line1".
 */
@Serializable
@JsonIgnoreUnknownKeys
data class AddressV5(
    val id: Int,
    @SerialName("house_no")
    val houseNo: String?,
    @JsonNames("line1")
    val address1: String?,
    @JsonNames("line2")
    val address2: String?,
    @JsonNames("line3")
    val address3: String?,
    val city: String?,
    val state: String?,
    @SerialName("postal_code")
    @JsonNames("postcode")
    val postalCode: String?,
    val country: String?,
    val lat: String?,
    val lng: String?,
    val formatted: String?,
)
