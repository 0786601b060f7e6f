/*
 * Serializable response metadata holding an optional success message, read from the
 * success_message key.
 */
package promotions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.promotions.PromoMetaData")
data class PromoMetaData(
    @SerialName("success_message") val successMessage: String?,
)
