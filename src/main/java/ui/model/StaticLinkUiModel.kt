/*
 * Describes a link laid out as a row-like container. It holds per-state modifier properties,
 * horizontal arrangements and vertical alignments, together with transition settings and child
 * models. It also carries a source string and the target in which the link opens. Properties,
 * predicates and children are declared as ArrayList.
 */
package ui.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import offer.event.LinkTarget

data class StaticLinkUiModel(
  override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
  override val horizontalArrangements: List<BasicStateBlockUiModel<Arrangement.Horizontal>>,
  override val verticalAlignments: List<BasicStateBlockUiModel<Alignment.Vertical>>,
  override val transitionProperty: ModifierPropertiesUiModel?,
  override val transitionPredicates: ArrayList<TransitionPredicate>?,
  override val transitionDuration: Int,
  override val children: ArrayList<ChildModel>,
  val src: String,
  val openTarget: LinkTarget
) : PropertyHolder, LayoutModel
