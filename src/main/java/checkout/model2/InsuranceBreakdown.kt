/*
 * Holds four insurance price amounts, decoded by kotlinx.serialization from snake_case keys under
 * the domain model's serial name. No field has a default, so decoding fails if any key is missing.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.InsuranceBreakdown")
data class InsuranceBreakdown(
    @SerialName("insurance_pricing_per_hour") val insurancePricingPerHour: InsurancePrice,
    @SerialName("total_fee") val totalFee: InsurancePrice,
    @SerialName("insurance_fee") val insuranceFee: InsurancePrice,
    @SerialName("insurance_premium_fee") val insurancePremiumFee: InsurancePrice,
)
