package app.checkout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The organisation behind a concession membership; [id] is its code in the API (the serial name).
 */
@Serializable
enum class Client(val id: String, val title: String) {
    @SerialName("CLI-218")
    NATIONAL_TRUST("CLI-218", "National Trust"),

    @SerialName("generic")
    GENERIC("generic", "Generic");

    companion object {

        /**
         * Matches the API code, not the constant name. Returns null for an unknown code.
         */
        fun fromCode(code: String): Client? = entries.find { it.id == code }
    }
}
