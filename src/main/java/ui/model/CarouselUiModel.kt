package ui.model

import i1.d_2
import s0.b_2

/**
 * Unlike LayoutModel, properties and contentAlignments are stateless here, and list entries may be
 * null.
 */
internal data class CarouselUiModel(
    override val properties: List<StatelessStyleUiModel<ModifierPropertiesUiModel>>?,
    override val children: List<ChildModel>,
    override val viewableItems: List<Int>,
    val contentAlignments: List<StatelessStyleUiModel<d_2.c_2>?>,
    val peekThroughSize: List<BasicStateBlockUiModel<b_2.e_2>?>,
    val gaps: List<BasicStateBlockUiModel<d_2.c_2>?>?,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int,
) : ItemsInfo
