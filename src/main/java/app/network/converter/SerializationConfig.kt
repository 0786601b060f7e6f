/*
 * Wraps one Json instance so the factory and both converters share a single format.
 */
package app.network.converter

import kotlinx.serialization.json.Json

sealed class SerializationConfig {

    class FormatHolder(val format: Json) : SerializationConfig()
}
