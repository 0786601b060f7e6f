/*
 * Chooses a color for the mode; dark mode falls back to light if dark is null.
 */
package app.gallery.model

fun ThemeColorModel.resolve(isDarkMode: Boolean): String? {
    return if (isDarkMode) {
        dark ?: light
    } else {
        light
    }
}
