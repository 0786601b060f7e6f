/*
 * Describes a box container with state-keyed properties and alignments, overflow, a grouping flag,
 * children and transition settings; buildBox in LayoutMappings builds one to put a background
 * image layer under a child.
 */
package ui.model

import androidx.compose.ui.Alignment

data class BoxUiModel constructor(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val alignments: List<BasicStateBlockUiModel<Alignment>>?,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: List<ChildModel>,
    // animation
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int,
): PropertyHolder
