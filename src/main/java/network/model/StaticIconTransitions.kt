package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/***
 * Transitions model for static icon components
 * @param own Transitions of the static icon itself
 * */
@Serializable
@SerialName("com.raltetia.network.model.StaticIconTransitions")
data class StaticIconTransitions(val own: StaticIconStyles? = null) {
    /**
     * Empty companion object for extensions; an omitted own decodes as null.
     */
    companion object
}
