package app.activityresult

/**
 * Input for the SMS preferences screen.
 */
data class SmsPreferencesInput(
    val isStartStop: Boolean = false
)
