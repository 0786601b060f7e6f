/*
 * Holds an optional theme color and an optional background image, each null unless given.
 */
package app.gallery.model

data class BackgroundPropertiesModel(
    val backgroundColor: ThemeColorModel? = null,
    val backgroundImage: BackgroundImageModel? = null,
)
