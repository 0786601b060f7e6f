/*
 * Flattened message content; actions is null when the source had no buttons.
 */
package iterable.messages

data class IterableMessage(
    val imageUrl: String?,
    val title: String?,
    val body: String?,
    val defaultAction: String?,
    val actions: ArrayList<IterableActions>?,
)
