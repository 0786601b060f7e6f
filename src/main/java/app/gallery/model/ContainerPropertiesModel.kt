/*
 * Single container property values, all nullable; only overflow and gap default to null when
 * omitted.
 */
package app.gallery.model

data class ContainerPropertiesModel(
    val alignment: TransitionStyle?,
    val arrangement: PlacementLayout?,
    val borderPropertiesModel: BorderPropertiesModel?,
    val shadow: ContainerShadowModel?,
    val overflow: Overflow? = null,
    val gap: Float? = null,
    val blur: Float?,
)
