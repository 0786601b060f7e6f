package ui.model

/**
 * properties may be null, but styling is always a list, which can be empty.
 */
data class BasicTextUiModel(
  override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
  override val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
  override val transitionProperty: ModifierPropertiesUiModel?,
  override val transitionPredicates: List<TransitionPredicate>?,
  override val transitionDuration: Int,
) : PropertyHolder, ContainerUiModel
