/*
 * Holds one indicator item's per-state modifier properties and content alignments, its text model
 * and its transition settings, with the properties exposed through PropertyHolder.
 */
package ui.model

import androidx.compose.ui.Alignment

public data class IndicatorItemUiModel(
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    val contentAlignments: List<BasicStateBlockUiModel<Alignment>>,
    val basicTextUiModel: BasicTextUiModel,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int
) : PropertyHolder
