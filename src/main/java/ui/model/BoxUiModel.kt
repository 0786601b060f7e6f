package ui.model

import i1.d_2

/**
 * alignments may be null; buildBox passes null for the wrapper box it creates.
 */
data class BoxUiModel constructor(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val alignments: List<BasicStateBlockUiModel<d_2>>?,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<ChildModel>,
    // animation
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int,
): PropertyHolder
