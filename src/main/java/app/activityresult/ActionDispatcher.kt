package app.activityresult


/**
 * Zero-argument callback that runs one of several actions on [target], selected by [kind].
 */
class ActionDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair throws
     * ClassCastException. Branches with no result return Unit, and any kind outside 0 to 26 takes
     * the last branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            else -> throw IllegalArgumentException("ActionDispatcher kind $kind: a library lambda, kept aside")
        }
    }
}
