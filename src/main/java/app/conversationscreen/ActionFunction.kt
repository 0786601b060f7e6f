package app.conversationscreen

import listings.ListingsCallback

// region Function Interfaces

class ActionFunction(
    private val kind: Int,
    private val target: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * The Int is ignored; this always builds a kind 1 function around the given content.
     */
    constructor(content: androidx.compose.runtime.internal.ComposableLambda, @Suppress("UNUSED_PARAMETER") ignored: Int) : this(1, content)

    override fun invoke(v1: Any?, v2: Any?): Any? {
        // kind chooses the body, and target and both arguments must have the types that body casts
        // to, or a ClassCastException is thrown.
        return when (kind) {
            else -> {
                val v = v1 as kotlin.collections.List<*>
                val error = v2 as Throwable?
                val block = target as ListingsCallback
                block.invoke(v, error)
                kotlin.Unit
            }
        }
    }

}

// endregion
