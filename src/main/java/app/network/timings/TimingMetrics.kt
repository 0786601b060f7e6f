/*
 * Serializable name-and-value pair of a Long metric, held in TimingsRequest's timingMetrics list.
 */
package app.network.timings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.timings.TimingMetrics")
data class TimingMetrics(
    val name: String,
    val value: Long
)
