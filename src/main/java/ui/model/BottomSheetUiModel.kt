package ui.model

import p1.A_2

/**
 * backDropBackgroundColor is required, while backgroundColor, borderRadius and the background
 * image may each be null.
 */
data class BottomSheetUiModel constructor(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val backDropBackgroundColor: A_2,
    val borderRadius: Int?,
    val allowBackdropToClose: Boolean,
    val children: List<ChildModel>,
    val backgroundImageUiModel: ImageUiModel?,
    val backgroundColor: A_2?,
    val overflow: List<Overflow>,
     // animation
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int
) : PropertyHolder
