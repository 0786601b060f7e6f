/*
 * Holds extra concession details under snake_case JSON keys; supporterNumber has no default, so
 * decoding fails when supporter_number is absent.
 */
package com.soldevex.feature.checkout.concessions.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdditionalData(
    val prefix: String? = null,

    @SerialName("expiry_date")
    val expiryDate: String? = null,

    @SerialName("issue_number")
    val issueNumber: String? = null,

    @SerialName("supporter_number")
    val supporterNumber: String
)
