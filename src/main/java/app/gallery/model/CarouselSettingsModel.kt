/*
 * Holds the sizing styles for a carousel.
 */
package app.gallery.model

/**
 * Each list holds Size styles, one for visible items and one for peek-through.
 */
internal data class CarouselSettingsModel(
    val viewableItems: ArrayList<@JvmSuppressWildcards Style<ContainerProperty.Size>>,
    val peekThroughSize: ArrayList<@JvmSuppressWildcards Style<ContainerProperty.Size>>,
)
