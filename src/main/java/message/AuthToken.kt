package message

/**
 * The messaging user of this device and its session: the app user id, how requests authenticate
 * (state), the realtime settings (config), the user's conversations and locale.
 */
data class AuthToken(
    val id: String,
    val externalId: String? = null,
    val state: AuthState,
    val config: RealtimeSettings,
    val conversations: List<Conversation> = emptyList(),
    val locale: String? = null,
)

/**
 * How requests of the user authenticate: Basic with the app user id and the session token of an
 * anonymous session, Bearer with the JWT of a signed-in user, or not yet at all.
 */
sealed class AuthState {
    object Unauthenticated : AuthState()

    data class Basic(val password: String) : AuthState()

    data class Bearer(val token: String) : AuthState()
}
