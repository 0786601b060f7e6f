package app.callbacks


/**
 * Same id dispatch as DispatchFunction. Any id above 25 ignores the extras and builds a new
 * StateHandlesViewModel on every call.
 */
class ConverterFunction(@JvmField val id: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (id) {
            else -> {
                (p1 as () -> Any?).invoke()
                Unit
            }
        }
    }
}
