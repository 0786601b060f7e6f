/*
 * Serializable pair of optional styles, one for the whole text and one for links; both default to
 * null, so either key may be left out of the input.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class RichTextTransitions(
    val own: RichTextStyle? = null,
    val link: InLineTextStyle? = null,
)
