/*
 * Generic per-state value: a required default, plus pressed, hovered, focussed and disabled values
 * that may be null.
 */
package app.gallery.model

data class BasicStateBlockModel<T>(
    val default: T,
    val pressed: T?,
    val hovered: T?,
    val focussed: T?,
    val disabled: T?,
)
