/*
 * Saves a PDF response body into the shared Downloads area and returns a content Uri for it, and
 * looks up an existing Downloads row by display name. On Android Q and later it inserts a
 * MediaStore row, writes the bytes while the row is pending, then clears the pending flag. On
 * older versions it writes straight to the public Downloads directory, asks the media scanner to
 * index the file and returns a FileProvider Uri. getDownloadFile builds the path that the older
 * branch writes to.
 */
package bookings.cache

import okio.buffer
import okio.sink
import android.content.ContentUris
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.di2.InjectingApplication
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfExporter(val context: InjectingApplication) {
    private val projection = arrayOf(MediaStore.Files.FileColumns._ID)

    /**
     * will return the uri if already exists
     */
    @Throws(IOException::class)
    fun findMediaUri(fileName: String): Uri? {
        val downloads = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        // The query fetches only the _ID of rows whose display name equals fileName. The first
        // match's id is appended to the collection Uri, so id 42 gives a Uri ending in /42.
        context.contentResolver
            .query(
                downloads,
                projection,
                MediaStore.Files.FileColumns.DISPLAY_NAME + " = ?",
                arrayOf(fileName),
                null
            )?.use { cursor ->
                return when {
                    cursor.count > 0 -> {
                        cursor.moveToFirst()
                        ContentUris.withAppendedId(downloads, cursor.getLong(0))
                    }
                    else -> null
                }
            }
        // Reached when the resolver returns no cursor.
        return null
    }

    /**
     * Will return Uri of the saved file
     */
    @Throws(IOException::class)
    fun savePdf(file: ResponseBody, filename: String): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().also {
                it.put(MediaStore.Downloads.DISPLAY_NAME, filename)
                it.put(MediaStore.Downloads.MIME_TYPE, "application/pdf")
                // A pending row stays hidden from other apps until its bytes are written and the
                // flag is cleared below.
                it.put(MediaStore.Downloads.IS_PENDING, 1)
            }

            val resolver = context.contentResolver
            val uri =
                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: throw RuntimeException("MediaStore failed for some reason")
            // If no stream can be opened, nothing is written, yet the row is still marked not
            // pending and returned.
            resolver.openOutputStream(uri)?.use {
                val sink = it.sink().buffer()
                sink.writeAll(file.source())
                sink.close()
            }
            // The values are cleared so that the update changes only IS_PENDING, not the name or
            // MIME type.
            values.clear()
            values.put(MediaStore.Downloads.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            uri
        } else {
            val strings = arrayOfNulls<String>(1)
            val targetFile = getDownloadFile(filename)
            // With append set to false, an existing file of the same name is overwritten.
            FileOutputStream(targetFile, false).sink().buffer().use { sink ->
                sink.writeAll(file.source())
            }
            strings[0] = targetFile.absolutePath
            // The callback is null, so the scan is not awaited before the Uri is returned.
            MediaScannerConnection.scanFile(
                context,
                strings,
                arrayOf<String>("application/pdf"),
                null
            )
            // FileProvider resolves this authority against a provider declared for it, and the
            // file must lie under that provider's configured paths.
            FileProvider.getUriForFile(
                context,
                "com.soldevex.jp.provider",
                targetFile
            )
        }
    }

    companion object {
        fun getDownloadFile(filename: String): File {
            val root =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString()
            return java.io.File(root + File.separator + filename)
        }
    }
}
