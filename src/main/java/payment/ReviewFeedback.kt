/*
 * Serializable pair of optional text fields, encoded under a fixed serial name.
 */
package payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.ReviewFeedback")
data class ReviewFeedback(
    val summary: String?,
    val sentiment: String?
)
