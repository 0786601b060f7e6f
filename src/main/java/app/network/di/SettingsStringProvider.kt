/*
 * Returns a string read from a settings object. Index 0 expects a SettingsValue, and any other
 * index expects a ClientSettings. A provider of the wrong type makes the cast throw.
 */
package app.network.di

import app.settings.ClientSettings
import javax.inject.Provider

class SettingsStringProvider(
    @Suppress("UNUSED_PARAMETER") module: Any?,
    val settingsProvider: Provider<*>,
    // Selects which settings type is read.
    val index: Int,
) : Provider<String> {

    override fun get(): String {
        return when (index) {
            0 -> (settingsProvider.get() as SettingsValue).value
            else -> (settingsProvider.get() as ClientSettings).value
        }
    }
}
