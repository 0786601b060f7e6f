/*
 * Describes a serializable bottom sheet: whether a backdrop tap may close it, optional conditional
 * styles and its list of children.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Children and Predicates are chosen by the user of the class; if styles is absent from the input,
 * it decodes as null.
 */
@Serializable
@SerialName("com.raltetia.network.model.BottomSheetModel")
public data class BottomSheetModel<Children, Predicates>(
    val allowBackdropToClose: Boolean,
    val styles: LayoutStyle<BottomSheetElements, ConditionalStyleTransition<BottomSheetTransitions, Predicates>>? = null,
    val children: List<Children>
)
