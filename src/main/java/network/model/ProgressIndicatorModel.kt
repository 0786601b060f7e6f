/*
 * Serializable progress indicator settings; indicator is required, while the other fields decode
 * as null when absent.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressIndicatorModel<Predicates>(
	val styles: LayoutStyle<ProgressIndicatorElements, ConditionalStyleTransition<ProgressIndicatorTransitions, Predicates>>? = null,
	val indicator: String,
	val startPosition: Int? = null,
	val accessibilityHidden: Boolean? = null,
)
