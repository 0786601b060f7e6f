/*
 * Groups an instance identifier, a token, an outer layout schema and a list of slot layouts for
 * one plugin.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkPluginConfig")
data class NetworkPluginConfig(
    val instanceGuid: String,
    val token: String,
    @Serializable(with = RootSchemaSerializer::class)
    val outerLayoutSchema: RootSchemaModel<UiNode, LayoutDisplayPreset, LayoutSettings>,
    val slots: List<NetworkSlotLayout>,
)
