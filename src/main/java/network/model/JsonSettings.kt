/*
 * Holds one reusable Json builder configuration, exposed as a plain function value.
 */
package network.model

import kotlinx.serialization.json.JsonBuilder

internal val jsonSettings: (JsonBuilder) -> Unit = JsonSettings.instance

private class JsonSettings: Function1<JsonBuilder, Unit> {
    companion object {
        internal val instance = JsonSettings()
    }

    override fun invoke(builder: JsonBuilder) {
        with(builder) {
            // Input keys without a matching property are skipped rather than failing decoding.
            ignoreUnknownKeys = true
        }
    }
}
