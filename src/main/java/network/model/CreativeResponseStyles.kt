/*
 * Bundles six optional styling sections for a creative response; each defaults to null, so a
 * decoded payload may leave any of them out.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CreativeResponseStyles")
data class CreativeResponseStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
){
    /**
     * The empty companion lets extensions be declared on CreativeResponseStyles.Companion.
     */
    companion object
}
