/*
 * Without a plugin id this loads by location, turning a null location into an empty string;
 * otherwise it loads the saved layout.
 */
package com.raltetia.roktsdk.ui

import offer.event.UiEvent

internal fun dispatchLayoutEvent(
    pluginId: String?,
    viewModel: RoktViewModel,
    location: String?,
    isDarkModeEnabled: Boolean,
) {
    if (pluginId == null) {
        viewModel.setEvent(UiEvent.LoadLayoutExperience(location.orEmpty(), isDarkModeEnabled))
    } else {
        viewModel.setEvent(UiEvent.LoadSavedLayout(isDarkModeEnabled))
    }
}
