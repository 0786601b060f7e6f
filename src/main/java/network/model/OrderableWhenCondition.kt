/*
 * Lists the comparison operators a when condition can use, each read from a lowercase JSON string.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OrderableWhenCondition(val string: String) {
    @SerialName("is") Is("is"),
    /**
     * The serial name is hyphenated, so IsNot reads from is-not.
     */
    @SerialName("is-not") IsNot("is-not"),
    @SerialName("is-below") IsBelow("is-below"),
    @SerialName("is-above") IsAbove("is-above")
}
