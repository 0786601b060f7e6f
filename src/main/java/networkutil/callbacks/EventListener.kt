/*
 * Callback receiving an error code, the request URL and its HTTP status.
 */
package networkutil.callbacks

fun interface EventListener {
    fun report(
        errorCode: Int,
        url: String,
        httpStatusCode: Int,
    )
}
