package tracking

/**
 * Who is sending the analytics: the partition the events go to and the client that sends them,
 * with its version and its token.
 */
data class ClientInfo(
    val partitionId: String,
    val clientId: String,
    val clientVersion: String,
    val clientToken: String,
)
