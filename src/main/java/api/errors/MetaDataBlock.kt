/*
 * Pairs a message with a string code; both are required when decoding.
 */
package api.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.networkutil.data.MetaDataBlock")
data class MetaDataBlock(val message: String, val code: String)
