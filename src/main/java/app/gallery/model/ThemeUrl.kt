/*
 * Picks a URL by mode; never null, since light is required.
 */
package app.gallery.model

fun ThemeUrlModel.resolve(isDarkMode: Boolean): String {
    return if (isDarkMode) {
        dark ?: light
    } else {
        light
    }
}
