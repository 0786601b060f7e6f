package ui.model

import i1.d_2
import s0.b_2

/**
 * Common shape of layout UI models; properties, viewableItems and transitionProperty may be null.
 */
interface LayoutModel {
    val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?
    val children: List<ChildModel>
    val viewableItems: List<TransitionPredicate>?
    val transitionProperty: ModifierPropertiesUiModel?
    val transitionDuration: Int
    val peekThroughSize: List<BasicStateBlockUiModel<b_2.e_2>>
    val contentAlignments: List<BasicStateBlockUiModel<d_2.c_2>>
}
