/*
 * Holds the monthly upsell modal's show flag and texts, decoded from JSON in which snake_case keys
 * map to the camelCase properties.
 */
package app.providers2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.searchparking.data.model.MonthlyUpsellConfig")
data class MonthlyUpsellConfig(
    @SerialName("show_modal")
    val showModal: Boolean,
    val title: String,
    val body: String,
    @SerialName("accept_cta")
    val acceptCta: String,
    @SerialName("decline_cta")
    val declineCta: String,
    val footer: String,
)
