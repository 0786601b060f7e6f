/*
 * A closed set of three alignment values, so a when over them can be exhaustive.
 */
package app.gallery.model

sealed interface Alignment {
    object Leading : Alignment
    object Center: Alignment
    object Trailing: Alignment
}
