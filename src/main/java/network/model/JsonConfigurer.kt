/*
 * Json builder hook that makes decoding skip keys that match no property.
 */
package network.model

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(config: JsonBuilder) {
        config.ignoreUnknownKeys = true
    }
}
