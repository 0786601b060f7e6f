package app.model

import kotlinx.serialization.Serializable

/**
 * Who sends a message, an activity or a postback: the app user and the client it uses.
 */
@Serializable
data class AuthorDto(
    val role: String = "appUser",
    val appUserId: String? = null,
    val client: ClientDto? = null,
)
