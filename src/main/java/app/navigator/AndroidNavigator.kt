package app.navigator

import ui.host.ActivityHost

/** The navigation host of an activity: starts its screens and shows its dialogs. */
typealias AndroidNavigator = ActivityHost
