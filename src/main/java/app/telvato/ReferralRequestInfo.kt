package app.telvato

import kotlinx.serialization.Serializable

/**
 * The person a referral request is made for: who they are and the role they refer as.
 */
@Serializable
data class ReferralRequestInfo(
    val emailAddress: String,
    val firstname: String,
    val surname: String,
    val role: String,
)
