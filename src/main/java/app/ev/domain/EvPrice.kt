package app.ev.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A price with its numeric [total] and its [formatted] text.
 */
@Serializable
@SerialName("com.soldevex.feature.ev.data.model.domain.EvPrice")
public data class EvPrice constructor(
    var total: Float?,
    var formatted: String?
)
