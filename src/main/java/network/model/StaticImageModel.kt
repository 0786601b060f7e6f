/*
 * Serializable data for a static image: a required URL plus optional alt text, title and styles.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Predicates is used only to type the conditional style transitions.
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticImageModel")
data class StaticImageModel<Predicates>(
	val styles: LayoutStyle<StaticImageElements, ConditionalStyleTransition<StaticImageTransitions, Predicates>>? = null,
	val alt: String? = null,
	val title: String? = null,
	val url: StaticImageUrl,
)
