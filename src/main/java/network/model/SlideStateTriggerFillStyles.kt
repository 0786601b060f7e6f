package network.model

import kotlinx.serialization.Serializable

/**
 * Style of the part of the slide track already covered by the thumb; each group may be absent.
 */
@Serializable
data class SlideStateTriggerFillStyles(
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)
