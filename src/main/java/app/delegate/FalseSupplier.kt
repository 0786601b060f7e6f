/*
 * A single shared function object that returns false whenever it is invoked.
 */
package app.delegate

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
