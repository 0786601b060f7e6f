/*
 * Holds a conditional container with its predicates, children, optional transition and optional
 * hidden role, plus the breakpoints and order it overrides from Model.
 */
package app.gallery.model

internal data class WhenModel(
  override val breakpoints: Map<Breakpoint, Int>?,
  override val order: Int,
  val predicates: ArrayList<*>,
  val children: ArrayList<*>,
  val transition: WhenTransition?,
  val hide: ComponentRole?
): Model() {
  override fun toString(): String =
    "WhenModel(properties=null, breakpoints=$breakpoints, order=$order, predicates=$predicates, children=$children, transition=$transition, hide=$hide)"
}
