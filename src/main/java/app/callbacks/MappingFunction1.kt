package app.callbacks


/**
 * Single-argument callbacks without captured state that return a mapped value or configure a builder.
 * [kind] selects the behaviour.
 */
class MappingFunction1(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Cases that only cast the argument and return Unit throw on a wrong argument type and otherwise have no
     * effect.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> value as Int
    }
}
