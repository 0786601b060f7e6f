/*
 * Groups the spacing values for one element.
 */
package app.gallery.model

/**
 * All three fields default to null, so any subset can be given.
 */
internal data class SpacingPropertiesModel(
    val padding: Padding? = null,
    val margin: Padding? = null,
    val offset: Offset? = null,
)
