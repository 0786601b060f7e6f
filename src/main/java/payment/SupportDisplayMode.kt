package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a booking offers customer support (API "can_call_cs"): a call button, a query form, or
 * nothing.
 */
@Serializable
enum class SupportDisplayMode {
    @SerialName("call_cs")
    CALL_CS,

    @SerialName("query_cs")
    QUERY_CS,

    @SerialName("show_nothing")
    SHOW_NOTHING,
}
