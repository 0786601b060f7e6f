/*
 * Pairs an optional list of background decorations with an optional list of container properties.
 */
package app.gallery.model

data class OverlayWrapper(
    val background: ArrayList<Decoration<Any>>?,
    val containerProperties: ArrayList<Property<Any>>?
)
