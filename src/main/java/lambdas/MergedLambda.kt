package lambdas

import kotlinx.serialization.json.JsonBuilder

/**
 * Builder blocks shared by several callers, picked by [id]. 24 configures the JSON of the
 * realtime client: unknown fields of the server's messages are skipped, and nulls are left out
 * of what is sent.
 */
class MergedLambda(private val id: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (id) {
            24 -> {
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
            }
        }
    }
}
