/*
 * Serializable background image; only the URL is required, while position and scale default to
 * null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundImage(
    val url: ThemeUrl,
    val position: BackgroundImagePosition? = null,
    val scale: BackgroundImageScale? = null,
)
