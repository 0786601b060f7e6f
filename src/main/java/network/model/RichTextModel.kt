/*
 * Serializable rich text whose string value is required, while styles and link target default to
 * null when missing.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class RichTextModel<Predicates>(
	val styles: LayoutStyle<RichTextElements, ConditionalStyleTransition<RichTextTransitions, Predicates>>? = null,
	val openLinks: LinkOpenTarget? = null,
	val value: String,
)
