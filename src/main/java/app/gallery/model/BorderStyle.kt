/*
 * A closed set of two border styles, solid and dashed, so a when can match both.
 */
package app.gallery.model

sealed interface BorderStyle {
    object Solid: BorderStyle
    object Dashed: BorderStyle
}
