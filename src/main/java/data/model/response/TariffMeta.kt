/*
 * Holds tariff settings decoded from JSON with kotlinx.serialization: modal flags, reminder times,
 * extra fees, duration picker settings and a minimum duration, each read from its snake_case key.
 */
package data.model.response

import checkout.model2.BreakdownItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null decodes without error.
 */
@Serializable
data class TariffMeta(
    @SerialName("show_authorisation_modal")
    val showAuthorisationModal: Boolean?,
    @SerialName("show_sms_preferences_modal")
    val showSmsPreferencesModal: Boolean?,
    @SerialName("reminder_times")
    val reminderTimes: List<ReminderTime>?,
    @SerialName("additional_fees")
    val additionalFees: List<BreakdownItem>?,
    @SerialName("duration_picker_settings")
    val durationPickerSettings: DurationPickerSettings?,
    @SerialName("minimum_duration_minutes")
    val minimumDurationMinutes: Int?
)
