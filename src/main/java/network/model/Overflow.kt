/*
 * Serializable two-value enum in which each constant's serial name matches its own string field.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.Overflow")
enum class Overflow(val string: String){
    @SerialName("hidden")
    Hidden("hidden"),
    @SerialName("visible")
    Visible("visible")
}
