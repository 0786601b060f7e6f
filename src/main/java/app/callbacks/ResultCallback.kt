package app.callbacks

/**
 * A checkout-summary load callback in untyped form: the summary, its meta and the error arrive as
 * Any? (a null for each part the load did not give); the result is ignored.
 */
interface ResultCallback {
    fun invoke(summaryResult: Any?, metaResult: Any?, errorResult: Any?): Any
}
