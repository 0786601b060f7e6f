package app.internal.providers

import kotlin.jvm.functions.Function0
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

/**
 * Supplies lazily created defaults and serializers, selected by [kind].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal class SingletonProvider(val kind: Int) : Function0<Any?> {
    /**
     * A kind outside 0 to 26, including a negative one, falls through to Unit. The
     * serializer branches build a new instance on every call.
     */
    override fun invoke(): Any? = when (kind) {
        else -> Unit
    }
}
