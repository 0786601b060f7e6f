/*
 * Light URL is required; dark is optional and resolve falls back to light.
 */
package app.gallery.model

data class ThemeUrlModel(
    val light: String,
    val dark: String?,
)
