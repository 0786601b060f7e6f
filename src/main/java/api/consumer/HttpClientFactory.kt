package api.consumer

import app.di2.InjectingApplication
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import vn.d_2

class HttpClientFactory(val context: InjectingApplication) {

    fun createClient(): OkHttpClient {
        // This is 52,428,800 bytes, and the trailing L makes it a Long.
        val cacheSize = 50 * 1024 * 1024L // 50 MB
        return OkHttpClient(OkHttpClient.Builder().apply {
            b(60L, TimeUnit.SECONDS)
            c(60L, TimeUnit.SECONDS)
            d(30L, TimeUnit.SECONDS)
            // The cache sits in the app's cache dir, which the system may clear.
            l = d_2(File(context.cacheDir, "http"), cacheSize)
        })
    }
}
