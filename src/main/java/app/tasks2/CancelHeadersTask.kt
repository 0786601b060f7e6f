/*
 * Sends a CANCEL reset for streamId, then removes it from pushRequests under the connection lock.
 * If the reset throws an IOException, the exception is ignored and the removal is skipped.
 */
package app.tasks2

import java.io.IOException

class CancelHeadersTask(
    val connection: Breakpoint,
    val streamId: Int,
    val requestHeaders: List<*>
) : () -> Unit {

    override fun invoke() {
        try {
            connection.writer.rstStream(streamId, ButtonMapper.CANCEL)
            synchronized(connection) {
                connection.pushRequests.remove(streamId)
            }
        } catch (e: IOException) { }
    }
}
