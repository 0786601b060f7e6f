package app.navigation

/**
 * What the sign-in screens hold as their navigator: the app's feature flag source, which the
 * injector hands them (the flags decide which registration screens are offered).
 */
typealias ContainerMapper = app.camera3.FeatureFlagSource
