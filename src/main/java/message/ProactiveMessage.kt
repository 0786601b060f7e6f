package message

/**
 * A message the business shows the user before any conversation exists; replying to it starts a
 * conversation that refers to it.
 */
data class ProactiveMessage(
    val id: Int,
    val title: String,
    val text: String,
)
