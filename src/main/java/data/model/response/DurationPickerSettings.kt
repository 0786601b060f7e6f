/*
 * Carries the duration input type read from the duration_input_type JSON key.
 */
package data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An explicit JSON null for that key decodes to null.
 */
@Serializable
data class DurationPickerSettings(
    @SerialName("duration_input_type")
    val durationInputType: DurationInputType?
)
