/*
 * Streams a file as an OkHttp request body. When the file has length zero, which is also what a
 * missing file reports, the body declares length 1 and writes one zero byte instead.
 */
package app.rest

import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class FileRequestBody(file: File, contentType: MediaType?) : RequestBody() {

    val file: File
    private val contentType: MediaType?
    private val contentLength: Long
    // Sent in place of an empty file.
    private val emptyContent: ByteArray

    init {
        this.file = file
        this.contentType = contentType
        // The size is read only once, so the file must not change before writeTo runs, or the
        // declared length would differ from the bytes actually sent.
        this.contentLength = file.length()
        this.emptyContent = byteArrayOf(0)
    }

    override fun contentLength(): Long {
        return if (contentLength > 0) contentLength else emptyContent.size.toLong()
    }

    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        if (contentLength > 0) {
            file.source().use { input ->
                sink.writeAll(input)
            }
        } else {
            sink.write(emptyContent)
        }
    }
}
