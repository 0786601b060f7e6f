/*
 * Immutable carousel description: inherited styles, children and viewable items, plus per-entry
 * content alignments, item sizes, optional gaps and a transition style, predicate list and
 * duration.
 */
package ui.model

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

/**
 * CarouselModel.toLayoutModel builds this positionally, so reordering parameters changes which
 * value lands in which field.
 */
internal data class CarouselUiModel(
    override val properties: List<StatelessStyleUiModel<ModifierPropertiesUiModel>>?,
    override val children: List<ChildModel>,
    override val viewableItems: List<Int>,
    val contentAlignments: List<StatelessStyleUiModel<Alignment.Horizontal>?>,
    val peekThroughSize: List<BasicStateBlockUiModel<Arrangement.HorizontalOrVertical>?>,
    val gaps: List<BasicStateBlockUiModel<Alignment.Horizontal>?>?,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int,
) : ItemsInfo
