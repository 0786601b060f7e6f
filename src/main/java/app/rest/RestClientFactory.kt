/*
 * Builds Retrofit clients for the conversations API. Each client is an OkHttp client with a header
 * interceptor, a logging interceptor and a disk cache, wrapped in Retrofit with the injected
 * converter. createAppRestClient adds an app ID header to the default headers, then calls
 * createApi, createOkHttpClient and createRetrofit in that order.
 */
package app.rest

import app.network.HeaderInterceptor
import app.tasks.AppendHelpers
import java.io.File
import retrofit2.Converter
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class RestClientFactory(
    private val defaultHeaders: Set<Pair<String, suspend () -> String>>,
    private val restClientFiles: RestClientFiles,
    private val cacheDir: File,
    private val converterFactory: Converter.Factory
) {

    fun createOkHttpClient(interceptors: Set<Interceptor>): OkHttpClient {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        // The cache lives in cacheDir and is capped at 20,971,520 bytes (20 MiB).
        builder.cache(Cache(cacheDir, 20971520L))
        return builder.build()
    }

    fun createRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is appended when
        // missing; for example, "api" becomes "api/".
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
    }

    fun createAppRestClient(appId: String, baseUrl: String): AppRestClient {
        val headers = setOf("x-smooch-appid" to suspend { appId })
        val api = createApi(baseUrl, headers)
        return AppRestClient(appId, api)
    }

    private fun createApi(
        baseUrl: String,
        headers: Set<Pair<String, suspend () -> String>>
    ): SunshineConversationsApi {
        val interceptor = HttpLoggingInterceptor(AppendHelpers(7))
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        interceptor.level

        // setOf keeps insertion order, and OkHttp runs interceptors in the order they were added,
        // so the headers are set before the logging interceptor sees the request.
        val interceptors: Set<Interceptor> = setOf(
            HeaderInterceptor(defaultHeaders + headers),
            interceptor
        )

        val client = createOkHttpClient(interceptors)
        val retrofit = createRetrofit(client, baseUrl)
        return retrofit.create(SunshineConversationsApi::class.java)
    }
}
