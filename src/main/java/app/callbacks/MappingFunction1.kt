package app.callbacks


/**
 * Single-argument callbacks without captured state that return a mapped value or configure a builder.
 * [kind] selects the behaviour.
 */
class MappingFunction1(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Cases that only cast p1 and return Unit throw on a wrong argument type and otherwise have no
     * effect.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> p1 as Int
    }
}
