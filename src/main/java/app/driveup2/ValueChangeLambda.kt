/*
 * Behaves by kind: 0 expects a RevealValue and returns true, while any other kind expects an Int
 * and returns Unit. A mismatched argument throws a ClassCastException.
 */
package app.driveup2

class ValueChangeLambda(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Accepts every value change
            0 -> {
                value as RevealValue
                true
            }
            else -> {
                value as Int
                Unit
            }
        }
    }
}
