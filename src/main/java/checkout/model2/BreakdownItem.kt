package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from this package, and changing it alters the type name written for this
 * class in polymorphic payloads.
 */
@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.BreakdownItem")
data class BreakdownItem(
    val key: String?,
    val name: String?,
    val pennies: Int?,
    val currency: String?,
    val formatted: String?,
    @SerialName("sub_category") val subCategory: String?,
    @SerialName("toggle_off") val toggleOff: Boolean = false,
    @SerialName("show_info_button") val showInfoButton: Boolean = false,
    val hidden: Boolean = false,
    @SerialName("show_from_text") val showFromText: Boolean = false,
    @SerialName("is_ancillary") val isAncillary: Boolean = false,
    /** Offered by the app before the server priced it (an ancillary not yet in the summary). */
    @kotlinx.serialization.Transient val isTemporary: Boolean = false,
    /** The line's heading where the app sets its own (an ancillary offer). */
    @kotlinx.serialization.Transient val title: String? = null,
    /** Whether the line shows in the price breakdown. */
    @kotlinx.serialization.Transient val breakdownVisible: Boolean = false,
    /** A line the user may switch on or off (an ancillary offer). */
    @kotlinx.serialization.Transient val userChoice: Boolean = false,
) {
    companion object {
        const val AMOUNT_PER_MONTH_KEY = "recurring_payment"
        const val EV_CHARGING_RECURRING_FEE_KEY = "ev_recurring_payment"
        const val EV_CHARGING_FEE_KEY = "ev_payment"
    }
}
