package app.telvato

import kotlinx.serialization.Serializable

/**
 * Body sent to the referral partner: the customer, the request (partner code and situation) and,
 * when an order is recorded, the order itself.
 */
@Serializable
data class TelvaToRequest(
    val customer: ReferralRequestInfo,
    val request: RequestWithVariantType,
    val order: Order? = null,
)
