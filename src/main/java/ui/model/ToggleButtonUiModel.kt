/*
 * Describes a toggle button as a layout: state-keyed modifier properties, horizontal arrangements,
 * alignments, children and transition settings, all overriding PropertyHolder and LayoutModel
 * members, plus a customStateKey string that the other members do not use.
 */
package ui.model

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

data class ToggleButtonUiModel constructor(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.HorizontalOrVertical>>,
    override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Horizontal>>,
    // animation
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionPredicate>?,
    override val transitionDuration: Int,
    override val children: List<ChildModel>,
    val customStateKey: String
) : PropertyHolder, LayoutModel
