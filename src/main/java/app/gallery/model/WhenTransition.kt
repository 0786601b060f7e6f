/*
 * Pairs optional in and out transition lists, both defaulting to null.
 */
package app.gallery.model

data class WhenTransition(
    val inTransition: ArrayList<*>? = null,
    val outTransition: ArrayList<*>? = null,
)
