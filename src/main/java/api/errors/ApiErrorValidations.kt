/*
 * Holds an error code and message, with meta mapping each key to MetaDataBlock lists.
 */
package api.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.networkutil.data.ApiErrorValidations")
data class ApiErrorValidations(
    val error: Int,
    val message: String,
    val meta: Map<String, List<MetaDataBlock>>?
)
