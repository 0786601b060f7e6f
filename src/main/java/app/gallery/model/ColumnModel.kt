/*
 * Describes a column node in the Model tree, carrying property lists, breakpoints, transition
 * settings and the child models it contains.
 */
package app.gallery.model

internal data class ColumnModel(
    val properties: ArrayList<ResolvableProperty<*>>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: ArrayList<ResolvableProperty<*>>?,
    val transitionProperties: TransitionProperties?,
    val children: List<Model>,
) :
    Model()
