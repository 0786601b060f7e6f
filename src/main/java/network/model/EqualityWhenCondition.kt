package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Equality test of a predicate; SerialName is the JSON value.
 */
@Serializable
@SerialName("com.raltetia.network.model.EqualityWhenCondition")
enum class EqualityWhenCondition(val string: String) {
    @SerialName("is") Is("is"),
    @SerialName("is-not") IsNot("is-not"),
}
