package app.providers2

import kotlin.jvm.functions.Function0

/** Zero-argument factory whose result is chosen by [kind]. */
class DispatchingSupplier(val kind: Int) : Function0<Any?> {
    /**
     * Results are untyped, so callers must cast by the kind they asked for; any kind outside 0 to
     * 28 gives null.
     */
    override fun invoke(): Any? {
        return when (this.kind) {
            else -> Unit
        }
    }
}
