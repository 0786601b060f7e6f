package settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Custom suspending lambda for updating a given key (name) and value in the Preference DataStore.
private class UpdateConfigValueLambda(
    private val value: Any?,
    private val key: Preferences.Key<Any>,
    private val settingsCache: SettingsCache
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // A null value removes the key rather than being stored, so the cache update below sees
        // the key as absent.
        if (value == null) {
            preferences.remove(key)
        } else {
            preferences[key] = value
        }

        // Update the in-memory settings cache while inside this DataStore transaction.
        settingsCache.update(preferences)
    }
}
