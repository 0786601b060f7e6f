/*
 * Wraps a Float value in one of two sealed subtypes, Fixed or Fraction.
 */
package ui.model

sealed class Dimension(val value: Float) {

    class Fixed(value: Float) : Dimension(value)

    class Fraction(value: Float) : Dimension(value)
}
