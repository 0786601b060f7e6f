/*
 * Builds a Retrofit instance from an injected base URL, OkHttp client and converter factory. All
 * three are fetched anew on each get().
 */
package app.network.di

import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.Converter

class RetrofitProvider(
    @Suppress("UNUSED_PARAMETER") placeholder: Placeholder,
    val baseUrlProvider: Provider<String>,
    val okHttpClientProvider: Provider<OkHttpClient>,
    val converterFactoryProvider: Provider<Converter.Factory>,
) : Provider<Retrofit> {

    override fun get(): Retrofit {
        val baseUrl = baseUrlProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        val converterFactory = converterFactoryProvider.get()
        // Retrofit's builder throws IllegalArgumentException when the base URL is malformed or
        // when its path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }
}
