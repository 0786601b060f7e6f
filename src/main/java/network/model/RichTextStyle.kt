/*
 * Groups optional styling property sets for rich text; each defaults to null, so decoding accepts
 * missing keys.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class RichTextStyle(
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val text: TextStylingProperties? = null

)
