/*
 * Provides a Retrofit converter that encodes and decodes bodies as JSON through
 * kotlinx.serialization.
 */
package app.network.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import javax.inject.Provider

class JsonConverterProvider : Provider<Converter.Factory> {

    override fun get(): Converter.Factory {
        // Ignoring unknown keys lets a response carry fields that the models lack without failing
        // to decode. A new Json is built on each get().
        val json = Json { ignoreUnknownKeys = true }
        return json.asConverterFactory("application/json".toMediaType())
    }
}
