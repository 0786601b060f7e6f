package network.diagnostic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum defining the severity levels of network diagnostic events.
 */
@Serializable
@SerialName("com.raltetia.network.model.diagnostic.NetworkSeverity")
public enum class NetworkSeverity {
    /**
     * Serialized by constant name, so renaming an entry changes the wire value.
     */
    INFO,
    WARNING,
    ERROR,
}
