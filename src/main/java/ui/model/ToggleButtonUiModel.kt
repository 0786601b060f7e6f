package ui.model

import i1.d_2
import s0.b_2

/**
 * customStateKey is the only field not overriding PropertyHolder or LayoutModel; arrangements and
 * alignments are per state block.
 */
data class ToggleButtonUiModel constructor(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<b_2.e_2>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<d_2.c_2>>,
    // animation
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionPredicate>?,
    override val transitionDuration: Int,
    override val children: List<ChildModel>,
    val customStateKey: String
) : PropertyHolder, LayoutModel
