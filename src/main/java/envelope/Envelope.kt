/*
 * Wraps a payload of any type in a data field that is serialized under a fixed serial name.
 */
package envelope

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.Envelope")
data class Envelope<D>(val data: D)
