/*
 * Four-sided integer padding, with any side left out defaulting to zero.
 */
package app.gallery.model

data class Padding(
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
    val start: Int = 0,
)
