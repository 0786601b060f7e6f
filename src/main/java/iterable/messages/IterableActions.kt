/*
 * Holds one button's label and action data from an embedded message.
 */
package iterable.messages

data class IterableActions(
    val ctaLabel: String?,
    val deeplink: String?,
)
