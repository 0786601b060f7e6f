package message

/**
 * Sent when the server merged the current app user into another one (for example at sign-in):
 * the id of the app user that remains, and why.
 */
data class UserMergeData(
    val survivingAppUserId: String,
    val reason: String,
)
