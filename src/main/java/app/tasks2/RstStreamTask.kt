/*
 * Writes a stream reset with statusCode. If that write fails, the whole connection is closed with
 * PROTOCOL_ERROR and the exception.
 */
package app.tasks2

import java.io.IOException

class RstStreamTask(
    val connection: Breakpoint,
    val streamId: Int,
    val statusCode: ButtonMapper
) : () -> Unit {

    override fun invoke() {
        try {
            connection.writer.rstStream(streamId, statusCode)
        } catch (e: IOException) {
            connection.close(ButtonMapper.PROTOCOL_ERROR, ButtonMapper.PROTOCOL_ERROR, e)
        }
    }
}
