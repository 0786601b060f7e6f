/*
 * Holds a container's styles, breakpoints, container properties and child models.
 */
package app.gallery.model

/**
 * Does not extend Model and has no order. Its containerProperties are non-null.
 */
internal class ContainerModel2(
    val properties: ArrayList<@JvmSuppressWildcards Style<*>>?,
    val breakpoints: Map<Breakpoint, Int>?,
    val containerProperties: ArrayList<ContainerProperty<*>>,
    val children: List<Model>,
)
