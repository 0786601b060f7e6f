package ui.model

/**
 * indicatorItem is always required. The active and seen variants are optional and may be null.
 */
data class ProgressIndicatorUiModel(
    override val properties: ArrayList<ContainerMapper<ModifierPropertiesUiModel>>?,
    val horizontalArrangements: List<ContainerMapper<s0.b_2.e_2>>,
    val verticalAlignments: List<ContainerMapper<i1.d_2.c_2>>,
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
