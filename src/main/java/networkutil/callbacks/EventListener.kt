package networkutil.callbacks

/**
 * Declared as a fun interface so callers can pass a Kotlin lambda.
 */
fun interface EventListener {
    fun report(
        requestCode: Int,
        errorCode: String,
        value: Int,
    )
}
