/*
 * Container of child models with no equals override, so instances compare by identity.
 */
package app.gallery.model

internal class ContainerModel(
    val properties: ArrayList<Any>?,
    val breakpoints: Map<Breakpoint, Int>?,
    val containerProperties: ArrayList<Any>,
    val children: List<Model>,
)
