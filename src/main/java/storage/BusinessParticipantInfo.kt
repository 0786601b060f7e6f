package storage

/** The name and avatar of the support side last seen in the conversation with this id. */
data class BusinessParticipantInfo(
    val id: String,
    val name: String,
    val avatarUrl: String,
)
