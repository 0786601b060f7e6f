/*
 * Child model whose modifier properties each have only a default value.
 */
package ui.model

interface StatelessPropertyHolder : ChildModel {
  val statelessProperties: List<StatelessStyleUiModel<ModifierPropertiesUiModel>>?
}
