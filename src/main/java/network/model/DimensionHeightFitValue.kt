/*
 * Height-fit values an element may take; each string equals its JSON name, e.g. wrap-content.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DimensionHeightFitValue(val string: String) {
    @SerialName("wrap-content") WrapContent("wrap-content"),
    @SerialName("fit-height") FitHeight("fit-height"),
}
