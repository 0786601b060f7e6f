/*
 * Two boolean checks a condition can name, each serialized under its own lowercase tag.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BooleanWhenCondition")
enum class BooleanWhenCondition(val string: String) {
    @SerialName("is-true")
    IsTrue("is-true"),

    @SerialName("is-false")
    IsFalse("is-false");
}
