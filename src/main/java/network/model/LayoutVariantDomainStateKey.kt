/*
 * Defines one serializable state key, OfferComplete, which is written and read as the text
 * "offerComplete".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.LayoutVariantDomainStateKey")
public enum class LayoutVariantDomainStateKey {
    @SerialName("offerComplete")
    OfferComplete;

    public val string: String = "offerComplete"
}
