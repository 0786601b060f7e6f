/*
 * Two signal kinds; each is serialized by its constant name, since no entry sets its own
 * SerialName.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.NetworkSignalType")
enum class NetworkSignalType { SignalResponse, SignalGatedResponse }
