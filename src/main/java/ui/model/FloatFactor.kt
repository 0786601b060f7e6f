/*
 * Wraps a Float in a sealed hierarchy of four factor kinds, each with a shared companion instance
 * holding -1, 0, 1 or 2.
 */
package ui.model

@Suppress("MagicNumber")
sealed class FloatFactor(
    val value: Float
) {
    /**
     * The constructor takes any Float, so the subclass does not fix the value.
     */
    class FactorMinusOne(value: Float) : FloatFactor(value) {
        companion object {
            val minusOne = FactorMinusOne(-1F)
        }
    }

    class FactorZero(value: Float) : FloatFactor(value) {
        companion object {
            val zero = FactorZero(0F)
        }
    }

    class FactorOne(value: Float) : FloatFactor(value) {
        companion object {
            val one = FactorOne(1F)
        }
    }

    class FactorTwo(value: Float) : FloatFactor(value) {
        companion object {
            val two = FactorTwo(2F)
        }
    }
}
