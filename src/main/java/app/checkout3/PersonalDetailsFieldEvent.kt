package app.checkout3

/**
 * What the personal details field tells its screen: Retry asks for the field's data again,
 * Continue follows a finished registration.
 */
sealed class PersonalDetailsFieldEvent {
    object Retry : PersonalDetailsFieldEvent()
    object Continue : PersonalDetailsFieldEvent()
}
