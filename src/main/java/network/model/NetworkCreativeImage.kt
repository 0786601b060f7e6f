/*
 * Serializable image record with light and dark variants, plus alt and title strings.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkCreativeImage(
    val light: String,
    val dark: String,
    val alt: String,
    val title: String
)
