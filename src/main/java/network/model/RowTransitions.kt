/*
 * Serializable row transition whose optional own row style defaults to null when absent.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.RowTransitions")
data class RowTransitions(
    val own: RowStyle? = null,
)
