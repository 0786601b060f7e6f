/*
 * Describes a layered container of typed Model children, with optional property lists, transition
 * properties and a descendant-grouping flag.
 */
package app.gallery.model

internal data class ZStackModel(
  val properties: ArrayList<*>?,
  override val breakpoints: Map<Breakpoint, Int>?,
  override val order: Int,
  val groupDescendants: Boolean,
  val containerProperties: ArrayList<*>?,
  val transitionProperties: TransitionProperties?,
  val children: List<Model>
): Model()
