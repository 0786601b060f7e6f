package events.ui

/**
 * Answer of the callback form of adding a vehicle: the added vehicle (the response's data) or the
 * error, the other one null.
 */
typealias AddVehicleCallback = (Any?, Throwable?) -> Unit
