package com.raltetia.roktsdk

import android.content.res.Configuration
import app.partner.config.ColorMode

/**
 * Tells the server which colour mode to lay offers out for: the caller's choice, or with none (or
 * SYSTEM) the night mode of the activity in front.
 */
class DeviceConfigurationProvider(private val applicationStateRepository: ApplicationStateRepository) {
    fun isDarkModeEnabled(): Boolean {
        val activity = applicationStateRepository.currentActivity.get() ?: return false
        return activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
    }

    fun getColorMode(colorMode: ColorMode?): String =
        when (colorMode) {
            ColorMode.LIGHT -> "light"
            ColorMode.DARK -> "dark"
            ColorMode.SYSTEM, null -> if (isDarkModeEnabled()) "dark" else "light"
        }
}
