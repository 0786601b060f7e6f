package networkutil.callbacks

/** Sets [PreferenceStore.isNotificationsEnabled] (the form the session clean-up calls). */
fun PreferenceStore.setNotificationsEnabled(enabled: Boolean) {
    isNotificationsEnabled = enabled
}
