/*
 * Holds the modifier properties, horizontal arrangements, vertical alignments, transition settings
 * and child layouts of a horizontally laid-out element in a data class.
 */
package ui.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import java.util.ArrayList

/**
 * Every field overrides a member of PropertyHolder or HorizontalContainer, so the data class's
 * equals and copy cover that whole contract.
 */
data class CloseButtonUiModel(
    override val properties: ArrayList<ContainerMapper<ModifierPropertiesUiModel>>?,
    override val horizontalArrangements: List<ContainerMapper<Arrangement.Horizontal>>,
    override val verticalAlignments: List<ContainerMapper<Alignment.Vertical>>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: ArrayList<ModifierNode>?,
    override val transitionDuration: Int,
    override val children: ArrayList<LayoutModel>
) : PropertyHolder, HorizontalContainer
