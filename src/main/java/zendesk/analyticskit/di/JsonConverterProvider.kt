/*
 * Builds a Retrofit converter factory backed by kotlinx.serialization JSON and tagged as
 * application/json.
 */
package zendesk.analyticskit.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.internal.Factory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

internal class JsonConverterProvider : Factory<Converter.Factory> {

    override fun get(): Converter.Factory =
        Json {
            // Response fields with no matching property are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            // Property names map to snake_case, so appId becomes app_id.
            namingStrategy = JsonNamingStrategy.SnakeCase
            // Properties holding default values are still written.
            encodeDefaults = true
        }.asConverterFactory(
        "application/json".toMediaType()
    )
}
