package app.model

import kotlinx.serialization.Serializable

/**
 * Signs a known user in: `userId` is the external id; `appUserId` and `sessionToken` name the
 * anonymous app user the device had, so that its conversations move over.
 */
@Serializable
data class LoginRequestDto(
    val userId: String,
    val client: ClientDto,
    val appUserId: String? = null,
    val sessionToken: String? = null,
)
