/*
 * Copies an input stream into a private app file, closing both streams. It returns true on success
 * and reports any exception as false instead of throwing.
 */
package app.raltetia.info

import android.content.Context
import java.io.FileOutputStream
import java.io.InputStream

internal class PrivateFileSaver(private val context: Context) {
    fun saveStream(fileName: String, inputStream: InputStream): Boolean {
        return try {
            FileOutputStream(context.getFilePrivate(fileName)).use { output -> inputStream.use { input -> input.copyTo(output, 1024) } }
            true
        } catch (e: Exception) {
            false
        }
    }
}
