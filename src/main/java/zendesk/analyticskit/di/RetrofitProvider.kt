/*
 * Assembles a new Retrofit instance on each get() call. It takes a base URL, an OkHttpClient and a
 * converter factory, each pulled from its own provider.
 */
package zendesk.analyticskit.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitProvider constructor(
    module: RetrofitModule,
    private val baseUrlProvider: Provider<String>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val converterFactoryProvider: Provider<Converter.Factory>,
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val baseUrl: String = baseUrlProvider.get()
        val okHttpClient: OkHttpClient = okHttpClientProvider.get()
        val converterFactory: Converter.Factory = converterFactoryProvider.get()

        // Retrofit's baseUrl throws if the URL is invalid, or if it has a path that lacks a
        // trailing slash.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }
}
