/*
 * Assembles an OkHttpClient from an injected logging interceptor, a header interceptor and a disk
 * cache directory. All three providers are queried on each get(), so every call returns a new
 * client.
 */
package app.network.di

import app.network.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import javax.inject.Provider

class OkHttpClientProvider(
    @Suppress("UNUSED_PARAMETER") module: Any?,
    val loggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    val headerInterceptorProvider: Provider<HeaderInterceptor>,
    val cacheDirProvider: Provider<File>,
    // Both bindings build the same client.
    val index: Int,
) : Provider<OkHttpClient> {

    override fun get(): OkHttpClient {
        val loggingInterceptor = loggingInterceptorProvider.get()
        val headerInterceptor = headerInterceptorProvider.get()
        // The cache is capped at 20 * 1024 * 1024 = 20,971,520 bytes inside this directory.
        val cacheDir = cacheDirProvider.get()
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before the header interceptor adds its headers.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(headerInterceptor)
            .cache(
                Cache(
                    directory = cacheDir,
                    maxSize = 20 * 1024 * 1024
                )
            )
            .build()
    }
}
