/*
 * Holds a required light color string and an optional dark one, null by default.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ThemeColor(
    val light: String,
    val dark: String? = null
)
