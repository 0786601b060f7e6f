/*
 * Serializable payload that pairs an event time string and an optional plugin id and name with a
 * list of TimingMetrics entries.
 */
package app.network.timings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.timings.TimingsRequest")
data class TimingsRequest(
    val eventTime: String,
    val pluginId: String?,
    val pluginName: String?,
    val timingMetrics: List<TimingMetrics>
)
