/*
 * Style groups for a slide-state trigger's thumb; each group defaults to null, so any may be
 * absent when decoding.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class SlideStateTriggerThumbStyles (

    val text: TextStylingProperties? = null,

    val background: BackgroundStylingProperties? = null,

    val border: BorderStylingProperties? = null,

    val dimension: DimensionStylingProperties? = null,

    val flexChild: FlexChildStylingProperties? = null,

    val spacing: SpacingStylingProperties? = null

) {

    companion object {

    }
}
