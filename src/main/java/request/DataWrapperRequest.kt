/*
 * Wraps any non-null request body under a single serialized data field.
 */
package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.request.DataWrapperRequest")
data class DataWrapperRequest<out T : Any>(private val data: T)
