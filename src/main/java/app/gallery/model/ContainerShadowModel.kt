/*
 * Shadow for a container: offset and themed color are required, both radii optional.
 */
package app.gallery.model

data class ContainerShadowModel(
    val offset: Offset,
    val color: ThemeColorModel,
    val blurRadius: Float?,
    val spreadRadius: Float?,
)
