/*
 * Layout contract: styled states, ordered children, an optional transition style, predicates and
 * duration, plus per-entry arrangement and alignment blocks.
 */
package ui.model

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

interface LayoutModel {
    val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?
    val children: List<ChildModel>
    val viewableItems: List<TransitionPredicate>?
    val transitionProperty: ModifierPropertiesUiModel?
    val transitionDuration: Int
    val peekThroughSize: List<BasicStateBlockUiModel<Arrangement.HorizontalOrVertical>>
    val contentAlignments: List<BasicStateBlockUiModel<Alignment.Horizontal>>
}
