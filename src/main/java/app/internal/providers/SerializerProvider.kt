// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.internal.providers

import kotlin.jvm.functions.Function0
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies lazily created defaults and serializers, selected by [kind].
 */
@OptIn(ExperimentalSerializationApi::class)
internal class SerializerProvider(val kind: Int) : () -> Any? {
    /**
     * A kind outside 0 to 27, including a negative one, yields Unit.
     */
    override fun invoke(): Any? = when (kind) {
        3 -> {
            // This is called for its effect, and the branch yields Unit, not the call's result.
            advertising.logInfo("CacheDataSource", "readFromCache success")
            Unit
        }
        else -> Unit
    }
}
