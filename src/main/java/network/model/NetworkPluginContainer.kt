package network.model

import kotlinx.serialization.Serializable

/**
 * One entry of an experiences response's plugin list: the plugin sits under its own key.
 */
@Serializable
data class NetworkPluginContainer(
    val plugin: NetworkPlugin,
)
