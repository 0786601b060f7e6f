/*
 * Serializable pair of concession type and client strings, encoded under a fixed serial name.
 */
package checkout.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.ApplicableConcession")
data class ApplicableConcession(
    val type: String,
    val client: String
)
