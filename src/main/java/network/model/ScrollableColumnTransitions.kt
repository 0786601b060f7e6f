/*
 * Wraps an optional scrollable-column style; since own defaults to null, a missing key decodes as
 * null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ScrollableColumnTransitions")
data class ScrollableColumnTransitions(
    val own: ScrollableColumnStyle? = null,
) {
    companion object
}
