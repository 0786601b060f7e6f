/*
 * Wraps an optional z-stack style; own defaults to null, so encoded data may omit it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ZStackTransitions")
data class ZStackTransitions(
    val own: ZStackStyle? = null,
) {
    companion object
}
