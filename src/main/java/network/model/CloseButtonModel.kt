/*
 * Serializable data for a close button, generic over its child type and the predicates that drive
 * its style transitions.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only children has no default, so decoded input must supply it.
 */
@Serializable
@SerialName("com.raltetia.network.model.CloseButtonModel")
data class CloseButtonModel<out Children, Predicates>(
	val styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null,
	val children: List<Children>,
	val dismissalMethod: String? = null,
)
