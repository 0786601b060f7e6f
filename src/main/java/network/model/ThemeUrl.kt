/*
 * Holds a light-theme URL and an optional dark one, which is null when the payload omits it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ThemeUrl")
data class ThemeUrl(
    val light: String,
    val dark: String? = null
){
    companion object
}
