package app.rest

import android.content.Context
import android.util.Base64
import java.io.File

/**
 * The context is kept for its cache directory and for the content resolver used when copying
 * uploads.
 */
class RestClientFiles(context: Context) {
    val context: Context

    init {
        this.context = context
    }

    /**
     * A missing file is not an error, because File.delete just returns false.
     */
    fun deleteCachedFile(name: String) {
        // Cached files are stored under the URL-safe Base64 form of their name.
        val cachedName = Base64.encodeToString(name.toByteArray(), 8)
        val file = File(getUploadCacheDir(), cachedName)
        file.delete()
    }

    fun getUploadCacheDir(): File {
        return File(context.cacheDir.path + File.separator + "upload_cache")
    }
}
