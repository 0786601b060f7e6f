/*
 * Defines a kotlinx.serialization request body for an ancillary add-on. It carries passenger
 * counts, arrival time and outbound flight details under snake_case keys.
 */
package com.soldevex.feature.checkout.holextras.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AncillaryRequest(
    val type: String,
    @SerialName("additional_fields")
    val additionalFields: AdditionalFields,
) {

    @Serializable
    data class AdditionalFields(
        val adults: Int,
        @SerialName("arrival_time")
        val arrivalTime: String,
        val children: Int,
        val fasttrackcode: String? = null,
        val airportloungecode: String? = null,
        @SerialName("out_flight")
        val outFlight: String,
        @SerialName("out_terminal")
        val outTerminal: String,
    )
}
