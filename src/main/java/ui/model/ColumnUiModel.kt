/*
 * Describes a vertical column: its modifier properties, vertical arrangements, horizontal
 * alignments, overflow rules, descendant grouping flag, child layouts and transition settings.
 */
package ui.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import java.util.ArrayList

/**
 * Only properties overrides PropertyHolder; the other fields belong to the column alone, though
 * the data class's equals and copy still include them all.
 */
data class ColumnUiModel(
    override val properties: ArrayList<ContainerMapper<ModifierPropertiesUiModel>>?,
    val verticalArrangements: List<ContainerMapper<Arrangement.Vertical>>,
    val horizontalAlignments: List<ContainerMapper<Alignment.Horizontal>>,
    val overflow: List<Overflow>,
    val groupDescendants: Boolean,
    val children: ArrayList<LayoutModel>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<ModifierNode>?,
    val transitionDuration: Int
) : PropertyHolder
