package app.formatting

/** The name under which the filter sheet is given the location provider (its injector sets it from locationManager). */
typealias ParkingFilterFormatter = app.location.LocationProvider
