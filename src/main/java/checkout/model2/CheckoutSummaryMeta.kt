/*
 * Decodes show_sms_preferences_modal; it is non-null with no default, so the JSON key is required.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutSummaryMeta(
    @SerialName("show_sms_preferences_modal")
    val showSmsPreferencesModal: Boolean,
)
