/*
 * Describes a text element through its per-state modifier properties, its per-state text styling
 * and its transition property, predicates and duration. Its styling list also serves as the
 * container's alignments, so the two always hold the same list.
 */
package ui.model

data class BasicTextUiModel(
  override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
  val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
  override val transitionProperty: ModifierPropertiesUiModel?,
  override val transitionPredicates: List<TransitionPredicate>?,
  override val transitionDuration: Int,
) : PropertyHolder, ContainerUiModel {
  /** The container's per-state text styles are this text's styling. */
  override val alignments: List<BasicStateBlockUiModel<TextStylingUiModel>>
    get() = styling
}
