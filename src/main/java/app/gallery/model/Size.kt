/*
 * A size's numeric value, marked as either fixed or fluid.
 */
package app.gallery.model

sealed class Size (val value: Float) {
    class Fixed(value: Float): Size(value)
    class Fluid(value: Float): Size(value)
}
