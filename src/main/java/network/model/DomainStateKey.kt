/*
 * Serializable domain state keys, where each entry's serial name matches its string property.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DomainStateKey(val string: String) {
    @SerialName("offerComplete")
    OfferComplete("offerComplete"),
}
