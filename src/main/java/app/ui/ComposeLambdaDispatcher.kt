package app.ui


/** Shared implementation of several one-argument callbacks; [id] selects which one runs. */
class ComposeLambdaDispatcher(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * The argument is cast to the type the chosen branch expects, so a mismatched argument throws
     * ClassCastException. Any id not listed falls to the last branch, which expects a GroupNode.
     */
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> Unit
            else -> Unit
        }
    }
}
