/*
 * Immutable header rendering built from a mutable Builder. toBuilder copies both values into a new
 * Builder, so a caller can change one and build a fresh instance.
 */
package conversationheader

public class ConversationHeaderRendering(builder: Builder) {

    public constructor() : this(Builder())


    public val onBackClick: (() -> Unit)? = builder.onBackClick

    public val state: ConversationHeaderState = builder.state

    public fun toBuilder(): Builder {
        val builder = Builder()
        builder.onBackClick = onBackClick
        builder.state = state
        return builder
    }


    public class Builder {
        public var onBackClick: (() -> Unit)? = null

        public var state: ConversationHeaderState =
            ConversationHeaderState()
    }
}
