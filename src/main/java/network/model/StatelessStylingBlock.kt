/*
 * Serializable generic wrapper holding one required value under the serial name "default".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class StatelessStylingBlock<T>(
    @SerialName("default") val `default` : T
)
