package app.analytics4

/** The app's Ampli, for views built without injection (dialogs); the app component creates it at start. */
val ampli: Ampli
    get() = checkNotNull(Ampli.current) { "Ampli is created with the app component" }
