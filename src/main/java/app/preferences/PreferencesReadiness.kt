package app.preferences

/** The call form that takes the state as its argument (see [PreferencesAndProfileState.isFullyReady]). */
fun isFullyReady(state: PreferencesAndProfileState): Boolean = state.isFullyReady()
