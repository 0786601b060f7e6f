/*
 * Data class holding a themed image URL, optional position and scale.
 */
package app.gallery.model

data class BackgroundImageModel(
    val url: ThemeUrlModel,
    val position: Variant?,
    val scaleType: Density?,
)
