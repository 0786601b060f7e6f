/*
 * Overlay node that extends Model, overriding breakpoints and order, and nests child models
 * alongside optional properties, settings, transitions and a wrapper.
 */
package app.gallery.model

internal data class OverlayModel(
    val properties: ArrayList<Property<Any>>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: ArrayList<Property<Any>>?,
    val settings: OverlaySettings?,
    val transitionProperties: TransitionProperties?,
    val overlayWrapper: OverlayWrapper?,
    val children: List<Model>,
) : Model()
