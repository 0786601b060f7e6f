/*
 * Child model that carries optional per-state modifier property lists.
 */
package ui.model

sealed interface PropertyHolder : ChildModel {
  val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?
}
