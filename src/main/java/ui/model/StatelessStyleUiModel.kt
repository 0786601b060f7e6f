/*
 * Stateless counterpart of BasicStateBlockUiModel, holding a single default value.
 */
package ui.model

data class StatelessStyleUiModel<T>(
  val default: T,
)
