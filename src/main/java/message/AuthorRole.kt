package message

/**
 * Which side wrote a message or caused an activity: the app user, or the business (agents and
 * bots), with the role name the API uses.
 */
enum class AuthorRole(val value: String) {
    USER("appUser"),
    BUSINESS("business"),
}
