package app.callbacks

// Shared callback: `kind` selects which action runs against `target`.
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {
    /**
     * Each branch casts `target` to one fixed type, so a `kind` paired with a `target` of another
     * type throws ClassCastException. Branches with no result return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        else -> throw IllegalArgumentException("no case for kind $kind")
    }
}
