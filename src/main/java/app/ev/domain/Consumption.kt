/*
 * Serializable, mutable holder pairing a nullable integer total with a nullable formatted string.
 */
package app.ev.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.ev.data.model.domain.Consumption")
data class Consumption(
    var total: Int?,
    var formatted: String?
)
