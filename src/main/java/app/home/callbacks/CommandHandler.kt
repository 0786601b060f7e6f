package app.home.callbacks


/**
 * One function object whose behaviour is picked by caseIndex. Each case casts target and arg to
 * its own types, so an index paired with the wrong object throws ClassCastException.
 */
class CommandHandler : (Any?) -> Any? {

    private val target: Any?
    private val caseIndex: Int

    constructor(caseIndex: Int, thisObj: Any?) : super() {
        this.caseIndex = caseIndex
        this.target = thisObj
    }

    /** A handler given as a lambda (the screens' command handlers): it receives each command. */
    constructor(handler: (Any?) -> Unit) : this(-1, handler)

    /**
     * Returns Unit for most cases. Cases 4 and 8 return whether the request was handled, case 7
     * returns the dispose result, and the default case returns an item index or -1.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            -1 -> {
                (target as (Any?) -> Unit).invoke(arg)
                Unit
            }
            else -> {
                // A null list becomes an empty list, so this target never receives null.
                val list = arg as List<*>?
                (target as (List<*>) -> Unit).invoke(list ?: emptyList<Any?>())
                Unit
            }
        }
    }
}
