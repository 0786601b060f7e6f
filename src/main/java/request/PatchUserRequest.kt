package request

import kotlinx.serialization.Serializable

@Serializable
data class PatchUserRequest(
    val data: ActivityHolder
) {
    /**
     * Wraps the event in ActivityHolder so it serializes nested under "data".
     */
    constructor(registerRequest: ConversationEvent) : this(
        ActivityHolder(
            registerRequest
        )
    )
}
