package consent.ui

/**
 * Contravariant in T, so a listener of a supertype accepts any T result.
 */
interface ConsentResultListener<in T> {
    fun onResult(result: T)

    /** Fired when the dialog is dismissed without a result. */
    fun onCancel()
}
