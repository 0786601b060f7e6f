/*
 * Pairs a non-null payload with non-null metadata, serialized together under a fixed serial name.
 */
package envelope

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.MetaEnvelope")
data class MetaEnvelope<D : Any, M : Any>(val data: D, val meta: M)
