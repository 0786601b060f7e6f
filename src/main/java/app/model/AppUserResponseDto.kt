package app.model

import kotlinx.serialization.Serializable

/**
 * Answer of app-user creation, login and the app-user lookup. The session token comes only when a
 * new session was opened (creation and login); later requests send it as Basic credentials with
 * the app user id.
 */
@Serializable
data class AppUserResponseDto(
    val appUser: AppUserDto,
    val settings: AppUserSettingsDto = AppUserSettingsDto(),
    val conversations: List<ConversationDto> = emptyList(),
    val conversationsPagination: ConversationsPaginationDto? = null,
    val hasMore: Boolean? = null,
    val sessionToken: String? = null,
)
