package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Styling properties for the labels of slide state triggers.
 *
 * @property text The [TextStylingProperties] of the label.
 *
 * @property spacing The [SpacingStylingProperties] of the label.
 */
@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerLabelStyles")
data class SlideStateTriggerLabelStyles(
    val text: TextStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
