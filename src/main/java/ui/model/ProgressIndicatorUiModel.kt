/*
 * Holds a progress indicator's display state: container properties, per-container arrangements and
 * alignments, the indicator text, a base item with optional active and seen variants, a start
 * position, an accessibility flag and transition settings, with properties exposed through
 * PropertyHolder.
 */
package ui.model

data class ProgressIndicatorUiModel(
    override val properties: ArrayList<ContainerMapper<ModifierPropertiesUiModel>>?,
    val horizontalArrangements: List<ContainerMapper<androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical>>,
    val verticalAlignments: List<ContainerMapper<androidx.compose.ui.Alignment.Horizontal>>,
    val indicator: TextContent,
    val indicatorItem: IndicatorItemUiModel,
    val activeIndicatorItem: IndicatorItemUiModel?,
    val seenIndicatorItem: IndicatorItemUiModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: ArrayList<TransitionPredicate>?,
    val transitionDuration: Int
) : PropertyHolder
