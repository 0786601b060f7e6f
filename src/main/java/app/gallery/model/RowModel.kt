/*
 * Holds a row node with its styles, position, properties and child models.
 */
package app.gallery.model

/**
 * Extends Model directly and adds the groupDescendants flag to the shared fields. The breakpoints
 * and order fields override Model's members.
 */
internal data class RowModel(
    val properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: ArrayList<@JvmSuppressWildcards ContainerProperty<*>>?,
    val transitionProperties: TransitionProperties?,
    val children: List<Model>,
) : Model()
