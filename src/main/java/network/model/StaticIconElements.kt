/*
 * Serializable wrapper around a required list of state styling blocks typed by static icon styles.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticIconElements")
data class StaticIconElements(
    val own : List<BasicStateStylingBlock<StaticIconStyles>>
)
