/*
 * Lists the membership kinds, each with a string code; fromType returns the matching kind, or null
 * if none matches.
 */
package app.checkout.model

import kotlinx.serialization.Serializable

@Serializable
enum class MembershipType(val type: String) {
    MEMBERSHIP("membership"),
    FREE_HOURS("free_hours");

    companion object {

        fun fromType(value: String): MembershipType? = entries.find { it.type == value }
    }
}
