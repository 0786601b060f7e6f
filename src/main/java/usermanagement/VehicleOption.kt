package usermanagement

/** A vehicle the vehicle field can select. */
typealias VehicleOption = app.account.BaseVehicle
