/*
 * Slide state trigger settings: optional styles, thumb and label, plus a custom state key and an
 * optional integer value.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Predicates is only forwarded to ConditionalStyleTransition. customStateKey has no default, so
 * decoding fails when it is missing.
 */
@Serializable
data class SlideStateTriggerModel <Predicates: Any> (
    val styles: LayoutStyle<SlideStateTriggerElements, ConditionalStyleTransition<SlideStateTriggerTransitions, Predicates>>? = null,
    val thumb: SlideStateTriggerThumb? = null,
    val label: SlideStateTriggerLabel? = null,
    val customStateKey: String,
    val customStateValue: Int? = null,
)
