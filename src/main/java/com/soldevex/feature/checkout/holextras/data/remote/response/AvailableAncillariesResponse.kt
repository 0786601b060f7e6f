/*
 * Holds the decoded lists of fast-track and airport-lounge ancillaries from the "fasttrack" and
 * "airportlounge" fields, and a missing field decodes as an empty list.
 */
package com.soldevex.feature.checkout.holextras.data.remote.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableAncillariesResponse(
    @SerialName("fasttrack")
    val fastTracks: List<AncillaryResponse> = emptyList(),
    @SerialName("airportlounge")
    val airportLounges: List<AncillaryResponse> = emptyList(),
)
