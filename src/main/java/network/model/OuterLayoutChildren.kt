/*
 * Sealed marker type, decoded polymorphically by each implementation's serial name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OuterLayoutChildren")
public sealed interface OuterLayoutChildren
