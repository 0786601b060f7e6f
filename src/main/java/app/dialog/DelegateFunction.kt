package app.dialog


/**
 * One-argument function whose behaviour is chosen by [arity], working on the captured
 * [first] and [second] values.
 */
class DelegateFunction(
    @JvmField val arity: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each arity reads first and second as different types. p1 is not read in cases 0, 2, 4
        // and 9.
        when (arity) {
            else -> {
                // c is called on first before the flag reaches the callback.
                val value = p1 as Boolean
                (first as v7.e_2).c()
                (second as (Boolean) -> Any?).invoke(value)
                return Unit
            }
        }
    }
}
