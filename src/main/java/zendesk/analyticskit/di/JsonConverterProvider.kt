package zendesk.analyticskit.di

import converter.JsonConverterFactory
import inject.Factory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

internal class JsonConverterProvider : Factory<Converter.Factory> {

    override fun get(): Converter.Factory = JsonConverterFactory.create(
        Json {
            ignoreUnknownKeys = true
            namingStrategy = JsonNamingStrategy.SnakeCase
            encodeDefaults = true
        },
        "application/json".toMediaType()
    )
}
