/*
 * Immutable image node carrying its URL, optional alt text and style values. Its hand-written
 * equals, hashCode and toString all cover the same eight values, scaleType included.
 */
package app.gallery.model

internal class ImageModel(
    val properties: ArrayList<Any>?,
    val transitionProperties: TransitionProperties?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val borderPropertiesModels: ArrayList<Any>?,
    val url: ThemeUrlModel,
    val alt: String?,
) : Model() {
    // Images are always stretched.
    val scaleType = ScaleTypeStretch
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // scaleType is the same ScaleTypeStretch object in every instance, so that check never
        // separates two images; equality rests on the other seven values, with == handling null
        // properties, borders and alt.
        if (other is ImageModel) if (properties == other.properties && transitionProperties == other.transitionProperties && breakpoints == other.breakpoints && order == other.order && scaleType == other.scaleType && borderPropertiesModels == other.borderPropertiesModels && url == other.url && alt == other.alt) return true
        return false
    }

    override fun hashCode(): Int {
        // Nullable values such as alt contribute 0 when null; because scaleType is the same object
        // for every instance, it contributes the same term to every hash.
        var result = properties.hashCode()
        result = result * 31 + transitionProperties.hashCode()
        result = result * 31 + breakpoints.hashCode()
        result = result * 31 + order.hashCode()
        result = result * 31 + scaleType.hashCode()
        result = result * 31 + borderPropertiesModels.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + alt.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append("ImageModel").append("(").append("properties=")
            .append(properties).append(", ").append("transitionProperties=")
            .append(transitionProperties).append(", ").append("breakpoints=")
            .append(breakpoints).append(", ").append("order=").append(order).append(", ")
            .append("scaleType=").append(scaleType).append(", ")
            .append("borderPropertiesModels=").append(borderPropertiesModels).append(", ")
            .append("url=").append(url).append(", ").append("alt=")
            .append(alt).append(")").toString()
    }
}
