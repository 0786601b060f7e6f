package request

import kotlinx.serialization.Serializable

@Serializable
data class PatchUserRequest(
    val data: RegisterData
) {
    /**
     * Wraps the request in RegisterData so it serializes nested under "data".
     */
    constructor(registerRequest: RegisterRequest) : this(
        RegisterData(
            registerRequest
        )
    )
}
