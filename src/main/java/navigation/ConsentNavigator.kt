package navigation

/** The consent wall navigation, under the name the post-checkout router uses. */
typealias ConsentNavigator = app.consent.ConsentNavigation
