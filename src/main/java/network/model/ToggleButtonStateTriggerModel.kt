/*
 * Serializable toggle button state trigger model, generic over child and predicate types, with
 * required children and customStateKey.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * The Predicates type parameter feeds the conditional style transitions, and styles defaults to
 * null.
 */
@Serializable
public data class ToggleButtonStateTriggerModel<Children, Predicates> (
    val styles: LayoutStyle<ToggleButtonStateTriggerElements, ConditionalStyleTransition<ToggleButtonStateTriggerTransitions, Predicates>>? = null,
    val children: List<Children>,
    val customStateKey: String
)
