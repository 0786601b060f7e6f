/*
 * Discards byteCount bytes from source, then resets streamId with CANCEL and removes it from
 * pushRequests under the connection lock.
 */
package app.tasks2

import java.io.IOException

import app.bufferio.BufferedByteSource

class SkipDataTask(
    val connection: Breakpoint,
    val streamId: Int,
    val source: BufferedByteSource,
    val byteCount: Int,
    inFinished: Boolean
) : () -> Unit {

    override fun invoke() {
        try {
            // If the skip fails, no reset is sent, and each IOException here is ignored.
            source.skip(byteCount.toLong())
            try {
                connection.writer.rstStream(streamId, ButtonMapper.CANCEL)
                synchronized(connection) {
                    connection.pushRequests.remove(streamId)
                }
            } catch (e: IOException) { }
        } catch (e: IOException) { }
    }
}
