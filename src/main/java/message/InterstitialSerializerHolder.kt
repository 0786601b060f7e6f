package message

/** The user's own participant record in a conversation: its app user id and how many messages it has not read. */
data class InterstitialSerializerHolder(
    val appUserId: String,
    val count: Int = 0,
)
