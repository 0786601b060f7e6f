/*
 * Builds an OkHttpClient with fixed connect, read and write timeouts and a disk response cache in
 * the application's cache directory.
 */
package api.consumer

import app.di2.InjectingApplication
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Cache

class HttpClientFactory(val context: InjectingApplication) {

    fun createClient(): OkHttpClient {
        // 50 * 1024 * 1024 = 52,428,800 bytes; the final Long factor makes the product the Long
        // that Cache takes.
        val cacheSize = 50 * 1024 * 1024L // 50 MB
        return OkHttpClient.Builder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            cache(Cache(File(context.cacheDir, "http"), cacheSize))
        }.build()
    }
}
