/*
 * Serializable image address pair: light is required, dark may be omitted and defaults to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticImageUrl(val light: String, val dark: String? = null)
