package app.analytics4

/** The name under which the bookings list screen is given the event tracker (its injector sets it from the ampli binding). */
typealias Dependencies = Ampli
