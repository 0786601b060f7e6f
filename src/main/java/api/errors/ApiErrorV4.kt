/*
 * Carries an API error as four fields, any of which may be null.
 */
package api.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.networkutil.data.ApiErrorV4")
data class ApiErrorV4(
    val code: Int?,
    val title: String?,
    val message: String?,
    val identifier: String?
)
