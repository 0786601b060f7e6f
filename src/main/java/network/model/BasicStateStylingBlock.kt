/*
 * Carries one serializable style value per interaction state; only default is required, and the
 * other states stay null unless given.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BasicStateStylingBlock")
data class BasicStateStylingBlock<out T: Any>(
    val default: T,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null
) {
    /**
     * Sets default only, leaving every other state null.
     */
    constructor(style: T): this(default = style)
}
