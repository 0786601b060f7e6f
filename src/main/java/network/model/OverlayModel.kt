/*
 * Describes an overlay: its backdrop-close flag, optional styles and children, generic over child
 * and predicate types.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires allowBackdropToClose and children; styles may be absent and stays null.
 */
@Serializable
@SerialName("com.raltetia.network.model.OverlayModel")
data class OverlayModel<Children, Predicates>(
  val allowBackdropToClose: Boolean,
  val styles: LayoutStyle<OverlayElements, ConditionalStyleTransition<OverlayTransitions, Predicates>>? = null,
  val children: List<Children>,
)
