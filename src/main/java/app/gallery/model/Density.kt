/*
 * A closed set of three density levels: compact, regular and comfortable.
 */
package app.gallery.model

sealed interface Density {
    object Compact : Density
    object Regular : Density
    object Comfortable : Density
}
