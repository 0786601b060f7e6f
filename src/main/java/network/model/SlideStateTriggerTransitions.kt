/*
 * Holds optional transition styles for a slide state trigger's own element and its thumb, label
 * and fill parts.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each part defaults to null, so a payload may leave out parts.
 */
@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerTransitions")
public data class SlideStateTriggerTransitions(
    val own: SlideStateTriggerOwnStyles? = null,
    val thumb: SlideStateTriggerThumbStyles? = null,
    val label: SlideStateTriggerLabelStyles? = null,
    val fill: SlideStateTriggerFillStyles? = null
)
